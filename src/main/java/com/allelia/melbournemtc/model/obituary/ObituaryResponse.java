package com.allelia.melbournemtc.model.obituary;

import java.util.List;

/**
 * The obituaries changed since the date sent; status is 1 when the list is filled.
 */
public class ObituaryResponse {
    private List<ObituaryItem> obituary;
    private String modified_date;
    private int status;

    public List<ObituaryItem> getObituary() {
        return obituary;
    }

    public String getModified_date() {
        return modified_date;
    }

    public int getStatus() {
        return status;
    }
}
