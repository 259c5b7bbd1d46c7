/*
 * One news or event item: id, title, date, content body, last-modified stamp and deletion status.
 * Every value is a string, read through getters only.
 */
package com.allelia.melbournemtc.model.news_event;

public class NewsEvent {
    private String id;
    private String title;
    private String date;
    private String content;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
