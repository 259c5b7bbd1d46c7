/*
 * Holds one committee member's details as the expandable committee list shows them: name,
 * position, photo, phones and ids. Every value is a string set once by the constructor and read
 * through getters.
 */
package com.allelia.melbournemtc.expandrecyclerview;

/**
 * One committee member row. hof_id holds the member's membership number, which CommitteeMembers
 * uses to find the head of the family.
 */
public class CommitteeMemberData {

    private String committee_mem_name, committee_mem_phone1, committee_mem_address, committee_mem_email1,
            committee_mem_email2, committee_cat_pos_name, mem_id, hof_id, image, committee_mem_phone2, telephone;

    /**
     * All arguments are strings in a fixed order, and phone2 and telephone come after image, not
     * beside phone1. A caller must follow this order, since swapped strings are not caught by the
     * compiler.
     */
    public CommitteeMemberData(String committee_mem_name, String committee_mem_phone1, String committee_mem_address,
                               String committee_mem_email1, String committee_mem_email2, String committee_cat_pos_name,
                               String mem_id, String hof_id, String image, String committee_mem_phone2, String telephone) {
        this.committee_mem_name = committee_mem_name;
        this.committee_mem_phone1 = committee_mem_phone1;
        this.committee_mem_address = committee_mem_address;
        this.committee_mem_email1 = committee_mem_email1;
        this.committee_mem_email2 = committee_mem_email2;
        this.committee_cat_pos_name = committee_cat_pos_name;
        this.mem_id = mem_id;
        this.hof_id = hof_id;
        this.image = image;
        this.committee_mem_phone2 = committee_mem_phone2;
        this.telephone = telephone;
    }

    public String getCommittee_mem_name() {
        return committee_mem_name;
    }

    public String getCommittee_mem_phone1() {
        return committee_mem_phone1;
    }

    public String getCommittee_mem_phone2() {
        return committee_mem_phone2;
    }

    public String getCommittee_cat_pos_name() {
        return committee_cat_pos_name;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    /**
     * The committee adapter loads this into the member photo unless it is an empty string.
     */
    public String getImage() {
        return image;
    }
}
