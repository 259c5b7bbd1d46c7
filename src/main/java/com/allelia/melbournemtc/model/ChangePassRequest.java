/*
 * Carries the platform, device id, key, password and user id for a password-change request; it has
 * no getters, so the fields are reachable only through reflection.
 */
package com.allelia.melbournemtc.model;

public class ChangePassRequest {
    private String os, android_id, key, password, userid;

    public ChangePassRequest(String os, String android_id, String key, String password, String userid) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.password = password;
        this.userid = userid;
    }
}
