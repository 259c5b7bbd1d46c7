/*
 * Wraps the per-section last-modified values in its one modified_date field.
 */
package com.allelia.melbournemtc.model.modified;

public class ModifiedData {
    private ModifiedDate modified_date;

    public ModifiedDate getModified_date() {
        return modified_date;
    }
}
