/*
 * Describes one position by id, name, sort key and member list. pos_sort_order is text, so a text
 * sort puts "10" before "9".
 */
package com.allelia.melbournemtc.model.committee;

import java.util.List;

public class Position {
    private String id;
    private String name;
    private List<CommitteeMember> member;
    private String pos_sort_order;

    public String getPos_sort_order() {
        return pos_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommitteeMember> getMember() {
        return member;
    }
}
