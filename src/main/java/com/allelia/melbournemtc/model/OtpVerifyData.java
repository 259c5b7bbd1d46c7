/*
 * Carries platform, device id, key, mobile number and one-time code for verification; it has no
 * getters.
 */
package com.allelia.melbournemtc.model;

public class OtpVerifyData {
    private String os,android_id,key,mobile_no,otp_code;

    public OtpVerifyData(String os, String android_id, String key, String mobile_no, String otp_code) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile_no = mobile_no;
        this.otp_code = otp_code;
    }
}
