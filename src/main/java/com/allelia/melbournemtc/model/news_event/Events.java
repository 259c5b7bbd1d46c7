package com.allelia.melbournemtc.model.news_event;

/**
 * One stored event of the EVENTS table, as FragmentEvents lists it for a chosen day.
 */
public class Events {
    private String id, title, date;

    public Events(String id, String title, String date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
