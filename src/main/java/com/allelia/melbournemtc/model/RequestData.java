/*
 * Carries platform, device id, key and a modified date for sync requests; it has no getters.
 */
package com.allelia.melbournemtc.model;

public class RequestData {

    private String os;
    private String android_id;
    private String key;
    /**
     * FragmentWorshipTime fills this with the locally stored worship date.
     */
    private String modified_date;

    public RequestData(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }

}
