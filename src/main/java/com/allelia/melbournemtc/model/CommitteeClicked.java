/*
 * Value holding three ints, parent, child and flag, which are set once in the constructor and
 * exposed through getters.
 */
package com.allelia.melbournemtc.model;

public class CommitteeClicked {
    private int parent, child, flag;

    public CommitteeClicked(int parent, int child, int flag) {
        this.parent = parent;
        this.child = child;
        this.flag = flag;
    }

    public int getParent() {
        return parent;
    }

    public int getFlag() {
        return flag;
    }

    public int getChild() {
        return child;
    }
}
