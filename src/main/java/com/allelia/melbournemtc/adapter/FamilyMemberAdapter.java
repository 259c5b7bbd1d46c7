/*
 * Lists a family's members except the first entry, showing each one's relation and name. Adapter
 * position p maps to list index p + 1 in both binding and clicks, and getItemCount reports one
 * less than the list size to match. Tapping a row posts a list of that member's non-empty phone
 * numbers, mobile first and then telephone, on the default EventBus for a subscriber to handle.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.FamilyViewData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    /**
     * Each adapter's own list, which its ViewHolders read.
     */
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Rebuilt on every tap; it holds the numbers that were last posted.
     */
    private ArrayList<String> data;
    private Context context;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyViewData> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    @Override
    public FamilyMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_members_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // The first entry of the list is skipped; rows show entries from index 1 on.
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, with entries [A, B, C], getItemCount is 2, and positions 0 and 1 show B and
        // C.
        holder.relation.setText(mDataset.get(position + 1).getRelation());
        holder.family_mem_name.setText(mDataset.get(position + 1).getFamily_mem_name());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView relation, family_mem_name;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            relation = itemView.findViewById(R.id.family_relation);
            family_mem_name = itemView.findViewById(R.id.family_mem_name);
            layout = itemView.findViewById(R.id.member_layout);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.member_layout:
                    // A new list is made on each tap, so a subscriber holding an earlier post does
                    // not see it change.
                    data = new ArrayList<>();
                    // Mobile is added before telephone, and either one is left out when it is
                    // empty, so the posted list holds zero to two numbers.
                    if (!mDataset.get(getAdapterPosition() + 1).getMobile1().equals(""))
                        data.add(mDataset.get(getAdapterPosition() + 1).getMobile1());
                    if (!mDataset.get(getAdapterPosition() + 1).getTelephone().equals(""))
                        data.add(mDataset.get(getAdapterPosition() + 1).getTelephone());
                    // The list is posted even when it is empty, and EventBus delivers it to
                    // subscribers by its ArrayList type.
                    EventBus.getDefault().post(data);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The minus one offsets the skipped first entry, matching the + 1 used when reading rows.
        return mDataset.size() - 1;
    }
}
