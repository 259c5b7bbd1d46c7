package com.allelia.melbournemtc.FastScrollRecycler;

import java.util.HashMap;

/**
 * Implemented by the adapter of a FastScrollRecyclerView: maps each letter to the position of the
 * first shown row that starts with it.
 */
public interface FastScrollRecyclerViewInterface {
    HashMap<String, Integer> getMapIndex();
}
