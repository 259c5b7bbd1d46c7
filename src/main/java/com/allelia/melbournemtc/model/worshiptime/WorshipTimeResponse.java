/*
 * Answer of the WorshipTime call. The list is read from the JSON key workshiptime, so the field
 * keeps that spelling for Gson to fill it.
 */
package com.allelia.melbournemtc.model.worshiptime;

import java.util.List;

public class WorshipTimeResponse {
    private String response;
    private String modified_date;
    private List<Workshiptime> workshiptime;
    private int status;

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Workshiptime> getWorkshiptime() {
        return workshiptime;
    }

    public int getStatus() {
        return status;
    }
}
