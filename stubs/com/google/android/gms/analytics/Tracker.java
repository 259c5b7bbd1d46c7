/*
 * Stand-in for the Google Analytics tracker: it keeps the current screen name and drops every
 * hit, sending nothing anywhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
    }
}
