/*
 * Carries the list of Devotion entries stored under lectionary, plus status, response and modified
 * date. The list is returned by reference and is null if never filled.
 */
package com.allelia.melbournemtc.model.dailydevotion;

import java.util.List;

public class DevotionData {
    private String response;
    private String modified_date;
    private List<Devotion> lectionary;
    private int status;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Devotion> getLectionary() {
        return lectionary;
    }

    public String getModified_date() {
        return modified_date;
    }
}
