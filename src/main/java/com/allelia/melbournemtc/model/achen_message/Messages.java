/*
 * Carries one record of seven text fields, including an id, several role entries, a schedule, a
 * last-modified stamp and a deletion status. Every field, even id and del_status, is a String, so
 * callers must parse or compare these as text.
 */
package com.allelia.melbournemtc.model.achen_message;

public class Messages {
    private String id;
    private String secretary;
    private String vicar;
    private String assistant_vicar;
    private String vicar_schedule;
    private String last_modified;
    private String del_status;

    public String getSecretary() {
        return secretary;
    }

    public String getId() {
        return id;
    }

    public String getVicar() {
        return vicar;
    }

    public String getAssistant_vicar() {
        return assistant_vicar;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getVicar_schedule() {
        return vicar_schedule;
    }
}
