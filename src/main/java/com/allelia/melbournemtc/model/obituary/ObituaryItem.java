/*
 * One obituary row as Gson decodes it from the Obituary answer, matching JSON keys to these field
 * names; all values, dates included, stay strings.
 */
package com.allelia.melbournemtc.model.obituary;

public class ObituaryItem {
    private String id;
    private String name;
    private String date;
    private String description;
    private String url;
    private String last_modified;
    /**
     * The test marks a deleted row by setting this to "1".
     */
    private String del_status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
