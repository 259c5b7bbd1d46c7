/*
 * Committee category record with id, name, message, sort order and positions. It has no
 * constructor or setters, so its values come only from code that writes the fields directly.
 */
package com.allelia.melbournemtc.model.committee;

import java.util.List;

public class Commitee {
    private String id;
    private String name;
    private String message;
    /**
     * A string, so ordering by it as text puts 10 before 9.
     */
    private String cat_sort_order;
    private List<Position> positions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getCat_sort_order() {
        return cat_sort_order;
    }

    public List<Position> getPositions() {
        return positions;
    }
}
