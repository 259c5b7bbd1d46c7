/*
 * Reply that carries news and event items: a response text, an int status, the modified date and
 * the item list. The list reads as null when nothing sets it.
 */
package com.allelia.melbournemtc.model.news_event;

import java.util.List;

public class NewsEventResponse {
    private String response;
    private String modified_date;
    private List<NewsEvent> news_event;
    private int status;

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<NewsEvent> getNews_event() {
        return news_event;
    }

    public int getStatus() {
        return status;
    }
}
