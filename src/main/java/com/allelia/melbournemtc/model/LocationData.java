/*
 * Carries platform, key, latitude, longitude and user id; coordinates are strings and there are no
 * getters.
 */
package com.allelia.melbournemtc.model;

public class LocationData {
    private String os,key,lat,lon,userid;

    public LocationData(String os, String key, String lat, String lon, String userid) {
        this.os = os;
        this.key = key;
        this.lat = lat;
        this.lon = lon;
        this.userid = userid;
    }
}
