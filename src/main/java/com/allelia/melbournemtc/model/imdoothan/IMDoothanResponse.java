/*
 * Wraps a list of Immanueldoothan entries with a status code, a response string and a modified
 * date. The getters only return the stored references, so the list may be null and changes to it
 * show here.
 */
package com.allelia.melbournemtc.model.imdoothan;

import java.util.List;

public class IMDoothanResponse {
    private List<Immanueldoothan> immanueldoothan;
    private String response;
    private String modified_date;
    private int status;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Immanueldoothan> getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getModified_date() {
        return modified_date;
    }
}
