// Stand-in for the expandable RecyclerView library, whose served version needs the old support RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the expandable RecyclerView library on AndroidX. A tap on the parent row expands
 * or collapses it through its adapter.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Position of this parent in the adapter's parent list. */
    public int getParentAdapterPosition() {
        return adapter == null ? RecyclerView.NO_POSITION : adapter.parentOf(getAdapterPosition());
    }

    @Override
    public void onClick(View v) {
        int parent = getParentAdapterPosition();
        if (parent != RecyclerView.NO_POSITION) {
            adapter.toggleParent(parent);
        }
    }
}
