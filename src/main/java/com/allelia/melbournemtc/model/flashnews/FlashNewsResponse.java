/*
 * Carries a list of Flashnews items with the usual status, response and modified date.
 * getFlashnews returns the list by reference and returns null if the reply had none.
 */
package com.allelia.melbournemtc.model.flashnews;

import java.util.List;

public class FlashNewsResponse {

    private String response;
    private List<Flashnews> flashnews;
    private String modified_date;
    private int status;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Flashnews> getFlashnews() {
        return flashnews;
    }

    public String getModified_date() {
        return modified_date;
    }
}
