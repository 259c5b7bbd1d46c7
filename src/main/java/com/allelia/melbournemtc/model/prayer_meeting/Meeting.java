/*
 * One prayer meeting row as Gson decodes it from the PrayerMeeting answer, with JSON keys matched
 * to field names. Every value is text, so dates, coordinates and flags must be parsed by whoever
 * reads them.
 */
package com.allelia.melbournemtc.model.prayer_meeting;

public class Meeting {
    private String id;
    private String userid;
    private String name;
    private String groupname;
    private String image;
    /**
     * The meeting date is plain text in whatever format the server sends; this class does not
     * check it.
     */
    private String meeting_date;
    private String address;
    private String phone1;
    private String phone2;
    /**
     * Latitude and longitude are strings, so a blank value must be handled before parsing.
     */
    private String latitude;
    private String longitude;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getImage() {
        return image;
    }

    public String getMeeting_date() {
        return meeting_date;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
