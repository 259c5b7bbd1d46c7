package com.allelia.melbournemtc.requestModel;

/**
 * Asks for every section's newest server date: platform, device id and generated key.
 */
public class ModifiedDateRequest {

    private String os;
    private String android_id;
    private String key;

    public ModifiedDateRequest(String os, String android_id, String key) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
    }
}
