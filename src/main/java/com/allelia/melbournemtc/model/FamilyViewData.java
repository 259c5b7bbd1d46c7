/*
 * Holds one family member's relation, name, mobile number and telephone number as strings that are
 * set once and returned unchanged.
 */
package com.allelia.melbournemtc.model;

public class FamilyViewData {
    private String relation, family_mem_name, mobile1, telephone;


    /**
     * Parameter order differs from the getter order; all four are strings, so swapped arguments
     * still compile.
     */
    public FamilyViewData(String relation, String family_mem_name, String mobile1, String telephone) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;
        this.mobile1 = mobile1;
        this.telephone = telephone;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }

}
