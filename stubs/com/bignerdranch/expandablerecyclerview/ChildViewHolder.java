// Stand-in for the expandable RecyclerView library, whose served version needs the old support RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the expandable RecyclerView library on AndroidX: a child row that knows its parent
 * and its place among that parent's children.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public int getParentAdapterPosition() {
        return adapter == null ? RecyclerView.NO_POSITION : adapter.parentOf(getAdapterPosition());
    }

    public int getChildAdapterPosition() {
        return adapter == null ? RecyclerView.NO_POSITION : adapter.childOf(getAdapterPosition());
    }
}
