// Stand-in for the expandable RecyclerView library, whose served version needs the old support RecyclerView.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library (the served one is built on the old support
 * RecyclerView). A parent row of an ExpandableRecyclerAdapter and the child rows it shows when
 * expanded.
 */
public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
