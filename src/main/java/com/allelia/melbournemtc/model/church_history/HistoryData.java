/*
 * Wraps a single History entry with the integer status, response string and modified date. Nothing
 * here checks status, so history can be null.
 */
package com.allelia.melbournemtc.model.church_history;

public class HistoryData {
    private String response;
    private String modified_date;
    private History history;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public History getHistory() {
        return history;
    }
}
