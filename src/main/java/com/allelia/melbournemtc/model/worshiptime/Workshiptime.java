/*
 * One worship time as Gson decodes it from the WorshipTime answer. Day and time stay display text,
 * such as "Wednesday" and "7:30 PM" in the test.
 */
package com.allelia.melbournemtc.model.worshiptime;

public class Workshiptime {
    private String id;
    private String title;
    private String day;
    private String time;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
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

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
