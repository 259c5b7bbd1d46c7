package com.allelia.melbournemtc.requestModel;

/**
 * The directory request: platform, device id, generated key and the stored directory date.
 */
public class InitLoadRequest {

    private String os;
    private String android_id;
    private String key;
    private String modified_date;

    public InitLoadRequest(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
