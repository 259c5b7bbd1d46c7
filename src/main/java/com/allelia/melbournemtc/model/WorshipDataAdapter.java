package com.allelia.melbournemtc.model;

/**
 * One stored worship time, set once through the constructor: id, title, day and time.
 */
public class WorshipDataAdapter {
    private String id, title, day, time;

    public WorshipDataAdapter(String id, String title, String day, String time) {
        this.id = id;
        this.title = title;
        this.day = day;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
