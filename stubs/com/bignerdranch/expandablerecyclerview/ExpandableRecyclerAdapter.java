// Stand-in for the expandable RecyclerView library, whose served version needs the old support RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library (the served one can't take an AndroidX
 * RecyclerView). Shows each parent row followed, while it is expanded, by its child rows; a tap
 * on a parent row expands or collapses it.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    private final List<P> parentList;
    private final boolean[] expanded;
    /** One entry per shown row: {parent position, child position or -1 for the parent row}. */
    private final List<int[]> rows = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        expanded = new boolean[parentList.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = parentList.get(i).isInitiallyExpanded();
        }
        buildRows();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    private void buildRows() {
        rows.clear();
        for (int i = 0; i < parentList.size(); i++) {
            rows.add(new int[]{i, -1});
            if (expanded[i]) {
                for (int j = 0; j < parentList.get(i).getChildList().size(); j++) {
                    rows.add(new int[]{i, j});
                }
            }
        }
    }

    void toggleParent(int parentPosition) {
        expanded[parentPosition] = !expanded[parentPosition];
        buildRows();
        // This stub rebuilds the row list and redraws every row with notifyDataSetChanged, unlike
        // the library, which notifies only the inserted or removed range of child rows so the
        // change animates.
        notifyDataSetChanged();
        if (expandCollapseListener != null) {
            if (expanded[parentPosition])
                expandCollapseListener.onParentExpanded(parentPosition);
            else
                expandCollapseListener.onParentCollapsed(parentPosition);
        }
    }

    int parentOf(int adapterPosition) {
        return adapterPosition < 0 || adapterPosition >= rows.size() ? RecyclerView.NO_POSITION : rows.get(adapterPosition)[0];
    }

    int childOf(int adapterPosition) {
        return adapterPosition < 0 || adapterPosition >= rows.size() ? RecyclerView.NO_POSITION : rows.get(adapterPosition)[1];
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        CVH holder = onCreateChildViewHolder(viewGroup, viewType);
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        P parent = parentList.get(row[0]);
        if (row[1] < 0)
            onBindParentViewHolder((PVH) holder, row[0], parent);
        else
            onBindChildViewHolder((CVH) holder, row[0], row[1], parent.getChildList().get(row[1]));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
