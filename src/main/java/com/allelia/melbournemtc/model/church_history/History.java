/*
 * Holds one history entry of four String fields: message, id, history text and last-modified
 * stamp. Only getters exist, so filling them needs reflection.
 */
package com.allelia.melbournemtc.model.church_history;

public class History {
    private String message;
    private String id;
    private String history_text;
    private String last_modified;

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getHistory_text() {
        return history_text;
    }

    public String getLast_modified() {
        return last_modified;
    }
}
