package com.allelia.melbournemtc.model.login;

/**
 * The login request: platform, device id, generated key, mobile number, push token and password.
 */
public class LoginRequestData {

    private String os;
    private String android_id;
    private String key;
    private String mobile;
    private String fcm_id;
    private String password;

    public LoginRequestData(String os, String android_id, String key, String mobile, String fcm_id, String password) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile = mobile;
        this.fcm_id = fcm_id;
        this.password = password;
    }
}
