/*
 * Holds one birthday list row as ten strings that the constructor sets and the getters return
 * unchanged, including the relation and the hof_name of the household the person belongs to.
 */
package com.allelia.melbournemtc.model;

public class BirthdayViewData {
    /**
     * Phone and telephone pairs are stored separately, and values are kept exactly as given, null
     * included.
     */
    private String id, hof_id, name, image, relation, hof_name, phone1, phone2, telephone1, telephone2;


    /**
     * Ten string parameters of the same type, so argument order is the only guard against mixing
     * up fields.
     */
    public BirthdayViewData(String id, String hof_id, String name, String image, String relation, String hof_name, String phone1, String phone2, String telephone1, String telephone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = image;
        this.relation = relation;
        this.hof_name = hof_name;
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

    public String getRelation() {
        return relation;
    }

    public String getImage() {
        return image;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

}
