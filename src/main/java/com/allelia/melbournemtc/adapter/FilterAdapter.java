/*
 * Shows prayer groups with checkboxes and keeps the ids of the checked groups in Singleton's
 * shared filterData list. Checking a box adds the row's group id, unchecking removes the first
 * equal id, and after either change the whole list is posted on the default EventBus so a
 * subscriber can refilter. Binding sets only the group name, so each checkbox keeps its state in
 * its own view, which getItemViewType keeps tied to a single row.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.PrayerGroupData;
import com.allelia.melbournemtc.util.Singleton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    /**
     * The ViewHolder looks up the prayer group id for its row here.
     */
    private ArrayList<PrayerGroupData> mDataset;
    private Context context;
    String[] allColors;

    public FilterAdapter(Context context, ArrayList<PrayerGroupData> mDataset) {
        this.mDataset = mDataset;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView prayer_group;
        private CheckBox checkbox;

        public ViewHolder(View v) {
            super(v);
            prayer_group = v.findViewById(R.id.prayer_group_name);
            checkbox = v.findViewById(R.id.prayer_group_check);
            checkbox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.prayer_group_check:
                    // onClick runs after the checkbox has toggled, so isChecked() already gives
                    // the new state, and unchecked means the id must be removed.
                    if (!checkbox.isChecked()) {
                        // Only the first matching id is removed; the loop then stops.
                        for (int i = 0; i < Singleton.getInstance().filterData.size(); i++) {
                            if (Singleton.getInstance().filterData.get(i).equals(mDataset.get(getAdapterPosition()).getPrayer_group_id())) {
                                Singleton.getInstance().filterData.remove(i);
                                break;
                            }
                        }
                    } else
                        Singleton.getInstance().filterData.add(mDataset.get(getAdapterPosition()).getPrayer_group_id());
                    // The same shared list object is posted every time, not a copy.
                    EventBus.getDefault().post(Singleton.getInstance().filterData);
                    break;
            }
        }
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_prayer_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is set, and the checkbox keeps whatever state its view already holds.
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a ViewHolder is
        // never reused for a different row and its checkbox keeps its tick. The cost is one held
        // view per row, with no recycling across rows.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The ids equal the positions; they matter only when stable ids are turned on for the
        // adapter.
        return position;
    }
}
