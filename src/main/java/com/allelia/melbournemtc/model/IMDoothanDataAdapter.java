/*
 * Holds one IMDoothan entry's id, title, date and url as strings that are set once; each getter
 * returns its field unchanged.
 */
package com.allelia.melbournemtc.model;

public class IMDoothanDataAdapter {
    private String imdoothan_id, imdoothan_title, imdoothan_date, imdoothan_url;


    /**
     * Four string parameters in id, title, date, url order; the date is kept as text, not parsed.
     */
    public IMDoothanDataAdapter(String imdoothan_id, String imdoothan_title, String imdoothan_date, String imdoothan_url) {

        this.imdoothan_id = imdoothan_id;
        this.imdoothan_title = imdoothan_title;
        this.imdoothan_date = imdoothan_date;
        this.imdoothan_url = imdoothan_url;
    }

    public String getimdoothan_id() {
        return imdoothan_id;
    }

    public String getimdoothan_title() {
        return imdoothan_title;
    }

    public String getimdoothan_date() {
        return imdoothan_date;
    }

    public String getimdoothan_url() {
        return imdoothan_url;
    }
}
