/*
 * The parish's contact and map details as Gson decodes them from the ParishApi answer, matching
 * JSON keys to the field names. With no setters or constructor, only decoding fills these fields,
 * and a key missing from the JSON leaves its field null.
 */
package com.allelia.melbournemtc.model.parish;

public class Parish {
    private String id;
    private String name;
    private String vichar_id;
    private String address;
    private String parish_pic;
    private String email;
    private String website;
    private String phone1;
    private String phone2;
    private String landline1;
    private String landline2;
    /**
     * Coordinates arrive as text, so a caller must parse them, and a missing or blank value fails
     * Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    /**
     * The server's change stamp for the parish, kept as text.
     */
    private String last_modified;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVichar_id() {
        return vichar_id;
    }

    public String getAddress() {
        return address;
    }

    public String getParish_pic() {
        return parish_pic;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getLandline1() {
        return landline1;
    }

    public String getLandline2() {
        return landline2;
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
}
