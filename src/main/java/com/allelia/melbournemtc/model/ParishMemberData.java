/*
 * Holds one parish member row: household id, name, photo url, prayer group name and id, internalId
 * and petname. All are strings set once by the constructor and returned unchanged.
 */
package com.allelia.melbournemtc.model;

public class ParishMemberData {

    /**
     * The prayer group's name and id are both kept, so a row can be matched by id while showing
     * the name.
     */
    private String hof_id, name, photo_url, prayer_group, prayer_group_id, internalId, petname;


    /**
     * Seven string parameters; their order must match the field list exactly.
     */
    public ParishMemberData(String hof_id, String name, String photo_url, String prayer_group, String prayer_group_id, String internalId, String petname) {
        this.hof_id = hof_id;
        this.name = name;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.internalId = internalId;
        this.petname = petname;
    }

    public String getPetname() {
        return petname;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
