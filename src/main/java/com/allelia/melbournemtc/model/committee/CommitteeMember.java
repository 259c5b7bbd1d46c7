package com.allelia.melbournemtc.model.committee;

/**
 * One committee member's contact record: id, name, two phones and two emails. All are strings with
 * getters only, so values come from code that writes the fields directly.
 */
public class CommitteeMember {
    private String id;
    private String name;
    private String phone1;
    private String phone2;
    private String email1;
    private String email2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail1() {
        return email1;
    }

    public String getEmail2() {
        return email2;
    }
}
