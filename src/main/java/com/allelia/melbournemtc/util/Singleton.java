package com.allelia.melbournemtc.util;

import java.util.ArrayList;

/**
 * Shared state of the directory: filterData holds the ids of the prayer groups ticked in its
 * filter.
 */
public class Singleton {

    private static Singleton instance;

    public ArrayList<String> filterData = new ArrayList<>();

    private Singleton() {
    }

    public static synchronized Singleton getInstance() {
        if (instance == null)
            instance = new Singleton();
        return instance;
    }
}
