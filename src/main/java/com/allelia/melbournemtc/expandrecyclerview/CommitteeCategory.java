/*
 * One category of the expandable committee list: its name, its member rows as children, and
 * whether it shows expanded when first listed.
 */
package com.allelia.melbournemtc.expandrecyclerview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * One committee category and its members; the first category starts expanded.
 */
public class CommitteeCategory implements Parent<CommitteeMemberData> {

    private String committee_cat_name;
    private List<CommitteeMemberData> members;
    /**
     * Set by whoever builds the categories; the expandable adapter reads it through
     * isInitiallyExpanded.
     */
    private boolean initiallyExpanded;

    public CommitteeCategory(String committee_cat_name, List<CommitteeMemberData> members, boolean initiallyExpanded) {
        this.committee_cat_name = committee_cat_name;
        this.members = members;
        this.initiallyExpanded = initiallyExpanded;
    }

    public String getCommittee_cat_name() {
        return committee_cat_name;
    }

    @Override
    public List<CommitteeMemberData> getChildList() {
        // The held list itself is returned, so a change to it changes the category's children.
        return members;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }
}
