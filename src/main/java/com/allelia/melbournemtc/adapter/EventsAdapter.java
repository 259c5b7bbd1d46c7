/*
 * Binds a list of Events to rows that show each event's title and date. The adapter keeps the list
 * it is given and reads it on every bind, so changes to that list appear only after the owner
 * notifies the adapter. Rows have no click handling.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.news_event.Events;

import java.util.ArrayList;

/**
 * Display-only list of one day's events: title and date per row.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Events> mDataset;

    public EventsAdapter(Context context, ArrayList<Events> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    /**
     * Finds the two text views once per row, so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView event_title, event_date;

        public ViewHolder(View v) {
            super(v);
            event_title = v.findViewById(R.id.event_title);
            event_date = v.findViewById(R.id.event_date);
        }
    }

    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.event_title.setText(mDataset.get(position).getTitle());
        holder.event_date.setText(mDataset.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so it must stay in step with the rows the
        // adapter has been notified of.
        return mDataset.size();
    }
}
