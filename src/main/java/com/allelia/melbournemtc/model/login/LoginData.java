/*
 * Login reply: a status string, a message, and the signed-in User.
 */
package com.allelia.melbournemtc.model.login;

public class LoginData {
    private String status;
    private String msg;
    private User data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User getData() {
        return data;
    }
}
