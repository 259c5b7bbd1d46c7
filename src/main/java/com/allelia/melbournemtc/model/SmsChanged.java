/*
 * Holds an SMS text and its sender; the constructor takes msg before from.
 */
package com.allelia.melbournemtc.model;

public class SmsChanged {
    private String From,Msg;

    public SmsChanged(String msg, String from) {
        Msg = msg;
        From = from;
    }

    public String getMsg() {
        return Msg;
    }

    public String getFrom() {
        return From;
    }
}
