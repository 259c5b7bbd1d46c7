/*
 * Holds one reply envelope: an integer status, a response string and a modified date, wrapped
 * around a single Messages record. There are no setters, so the fields are only read here and must
 * be filled reflectively.
 */
package com.allelia.melbournemtc.model.achen_message;

public class AchensMsgResponse {
    private String response;
    private String modified_date;
    private Messages messages;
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

    public Messages getMessages() {
        return messages;
    }
}
