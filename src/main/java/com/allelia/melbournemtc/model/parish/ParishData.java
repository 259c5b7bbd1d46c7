/*
 * Answer of the ParishApi call: a single Parish rather than a list, beside the server's
 * modified_date, a response text and a numeric status.
 */
package com.allelia.melbournemtc.model.parish;

public class ParishData {
    private String response;
    private String modified_date;
    private Parish parish;
    private int status;

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public Parish getParish() {
        return parish;
    }

    public int getStatus() {
        return status;
    }
}
