/*
 * Holds one anniversary list row as nine strings that the constructor sets and the getters return
 * unchanged; there are no setters, so a row does not change after it is built.
 */
package com.allelia.melbournemtc.model;

public class AnniversaryViewData {
    /**
     * Mobile numbers (phone1, phone2) and telephone numbers (telephone1, telephone2) are kept as
     * separate pairs; any value, including null, is stored as given.
     */
    private String id, hof_id, name, image, prayer_group, phone1, phone2, telephone1, telephone2;


    /**
     * All nine parameters are strings, so swapped arguments still compile; callers must follow
     * this order.
     */
    public AnniversaryViewData(String id, String hof_id, String name, String image, String prayer_group, String phone1, String phone2, String telephone1, String telephone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = image;
        this.prayer_group = prayer_group;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.telephone1 = telephone1;
        this.telephone2 = telephone2;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getPrayer_group() {
        return prayer_group;
    }

    public String getImage() {
        return image;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

}
