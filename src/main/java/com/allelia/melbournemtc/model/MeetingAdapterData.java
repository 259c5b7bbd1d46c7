/*
 * Holds one meeting row as twelve strings: the meeting id and date, the host household's id, name,
 * address, two phones and image, coordinates, last-modified value and prayer group. The
 * constructor sets them all and the getters return them unchanged.
 */
package com.allelia.melbournemtc.model;

public class MeetingAdapterData {
    private String pm_id;

    public String getPm_id() {
        return pm_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getHof_address() {
        return hof_address;
    }

    public String getHof_phone1() {
        return hof_phone1;
    }

    public String getHof_phone2() {
        return hof_phone2;
    }

    public String getHof_image() {
        return hof_image;
    }

    public String getPm_date() {
        return pm_date;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    /**
     * Declared after the getters, which is legal because field order in a Java class does not
     * affect access from methods.
     */
    private String hof_id, hof_name, hof_address, hof_phone1, hof_phone2, hof_image, pm_date, lat, lon, last_modified, prayer_group;

    /**
     * Twelve string parameters; lat and lon stay text, so anyone placing the meeting on a map must
     * parse them.
     */
    public MeetingAdapterData(String pm_id, String hof_id, String hof_name, String hof_address, String hof_phone1, String hof_phone2, String hof_image, String pm_date, String lat, String lon, String last_modified, String prayer_group) {
        this.pm_id = pm_id;
        this.hof_id = hof_id;
        this.hof_name = hof_name;
        this.hof_address = hof_address;
        this.hof_phone1 = hof_phone1;
        this.hof_phone2 = hof_phone2;
        this.hof_image = hof_image;
        this.pm_date = pm_date;
        this.lat = lat;
        this.lon = lon;
        this.last_modified = last_modified;
        this.prayer_group = prayer_group;
    }
}
