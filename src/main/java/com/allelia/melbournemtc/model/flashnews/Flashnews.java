/*
 * Holds one news item: its id, news text, display status, last-modified stamp and deletion status,
 * all as Strings. Nothing here filters items by display or deletion status.
 */
package com.allelia.melbournemtc.model.flashnews;

public class Flashnews {
    private String id;
    private String news;
    private String display_status;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getNews() {
        return news;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
