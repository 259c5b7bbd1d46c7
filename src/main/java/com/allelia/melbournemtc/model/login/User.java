/*
 * The signed-in member's profile from the login reply: member and head ids, name, phone, prayer
 * group id and name, and profile and family photo references. All are strings, read through
 * getters only.
 */
package com.allelia.melbournemtc.model.login;

public class User {
    private String id;
    private String headid;
    private String name;
    private String phone;
    private String prayer_group_name;
    private String prayer_group;
    private String profile_pic;
    private String family_photo;

    public String getId() {
        return id;
    }

    public String getHeadid() {
        return headid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrayer_group_name() {
        return prayer_group_name;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getFamily_photo() {
        return family_photo;
    }
}
