/*
 * Holds a member's name, id and distance, all as strings; the distance is not numeric, so sorting
 * by it compares text.
 */
package com.allelia.melbournemtc.model;

public class MemberLocationModel {
    /**
     * Package-private fields, so other classes in this package can change them directly despite
     * the getters.
     */
    String member_name, member_id, member_distance;

    public MemberLocationModel(String member_name, String member_id, String member_distance) {
        this.member_name = member_name;
        this.member_id = member_id;
        this.member_distance = member_distance;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_distance() {
        return member_distance;
    }
}
