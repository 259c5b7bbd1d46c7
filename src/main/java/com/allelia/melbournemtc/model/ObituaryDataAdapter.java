/*
 * Holds one obituary entry's id, name, description, date and url as strings that are set once and
 * returned unchanged.
 */
package com.allelia.melbournemtc.model;

public class ObituaryDataAdapter {

    private String id;
    private String obituary_name;
    private String description;
    /**
     * The date is text, stored as passed and not parsed.
     */
    private String date,url;

    public ObituaryDataAdapter(String id, String obituary_name, String description, String date, String url) {
        this.id = id;
        this.obituary_name = obituary_name;
        this.description = description;
        this.date = date;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getObituary_name() {
        return obituary_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
