/*
 * Shows a read-only list of worship entries, each row with the title, day and time from one
 * WorshipDataAdapter. onCreateViewHolder inflates worshipadapter rows, the static ViewHolder finds
 * the three text views once, and onBindViewHolder copies the item's strings into them. No clicks
 * are handled.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.WorshipDataAdapter;

import java.util.ArrayList;

public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder>{

   Context context;
    private ArrayList<WorshipDataAdapter> mDataset;

    ViewHolder vh;
    /**
     * Because it is static, it holds no reference to the adapter or its list and only caches the
     * row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        private AppCompatTextView day, time, title;


        public ViewHolder(View v) {
            super(v);
           Ini(v);
        }

        private void Ini(View v) {
            title = (AppCompatTextView) v.findViewById(R.id.worship_title);
            day = (AppCompatTextView) v.findViewById(R.id.worship_day);
            time = (AppCompatTextView) v.findViewById(R.id.worship_time);
        }


    }

    public WorshipAdapter(Context context, ArrayList<WorshipDataAdapter> worshipDataAdapters) {
       this.context=context;
       this.mDataset=worshipDataAdapters;
    }

    @Override
    public WorshipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.worshipadapter, parent, false);
        vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the layout manager and indexes mDataset directly.
        holder.day.setText(mDataset.get(position).getDay());
        holder.time.setText(mDataset.get(position).getTime());
        holder.title.setText(mDataset.get(position).getTitle());
    }


    /**
     * The row count follows the list passed to the constructor, which the adapter keeps by
     * reference.
     */
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
