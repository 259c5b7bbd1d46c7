/*
 * Bundles a list of Commitee entries with status, response and modified date. getCommitee hands
 * back the list itself, so a caller's changes to it show in this object.
 */
package com.allelia.melbournemtc.model.committee;

import java.util.List;

public class CommitteeData {

    private String modified_date;
    private List<Commitee> commitee;
    private int status;
    private String response;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getCommitee() {
        return commitee;
    }

    public String getModified_date() {
        return modified_date;
    }
}
