/*
 * Lists obituaries, each row with a name and a date split into day, month name and year, and opens
 * ObituaryDetail for a tapped row with its description, name and url. Rows are inflated from
 * obituary_adapter, and both binding and the ViewHolder's click handler index the shared mDataset
 * list. Unlike the news list, the year is also cut out of the date string.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.ObituaryDetail;
import com.allelia.melbournemtc.model.ObituaryDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {
    /**
     * The ViewHolder starts ObituaryDetail from this context.
     */
    Context context;
    private ArrayList<ObituaryDataAdapter> mDataset;
    ViewHolder vh;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView obituary_title,obituary_day,obituary_month,obituary_year;
        private LinearLayout obituary_layout;

        public ViewHolder(View v) {
            super(v);
            obituary_title=(AppCompatTextView)v.findViewById(R.id.obituary_title);
            obituary_day=(AppCompatTextView)v.findViewById(R.id.obituary_day);
            obituary_month=(AppCompatTextView)v.findViewById(R.id.obituary_month);
            obituary_year=(AppCompatTextView)v.findViewById(R.id.obituary_year);
            obituary_layout=(LinearLayout)v.findViewById(R.id.obituary_layout);
            obituary_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.obituary_layout){
                Intent intent=new Intent(context,ObituaryDetail.class);
                // Three extras go to the detail screen: the description under "msg_content", the
                // name under "title" and the link under "url", each read from the row at its
                // current adapter position.
                intent.putExtra("msg_content",mDataset.get(getAdapterPosition()).getDescription());
                intent.putExtra("title",mDataset.get(getAdapterPosition()).getObituary_name());
                intent.putExtra("url",mDataset.get(getAdapterPosition()).getUrl());
                context.startActivity(intent);
            }
        }
    }

    public ObituaryAdapter(Context context, ArrayList<ObituaryDataAdapter> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }
    /**
     * Maps a two-digit month such as "11" to its short name, which is "Nov" in an English default
     * locale, by parsing with "MM" and formatting with "MMM". On failure it prints the stack trace
     * and returns "".
     */
    private String getFormattedMonth(String dateStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("MMM");
        SimpleDateFormat originalFmt = new SimpleDateFormat("MM");
        String monthName="";
        try {
            monthName = fmt.format(originalFmt.parse(dateStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }
    @Override
    public ObituaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.obituary_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ObituaryAdapter.ViewHolder holder, final int position) {

        holder.obituary_title.setText(mDataset.get(position).getObituary_name());
        // Fixed offsets split the date into day (0–1), month (3–4) and year (6–9). The string
        // therefore needs at least ten characters, or substring throws
        // StringIndexOutOfBoundsException.
        holder.obituary_day.setText(mDataset.get(position).getDate().substring(0,2));
        holder.obituary_month.setText(getFormattedMonth(mDataset.get(position).getDate().substring(3, 5)));
        holder.obituary_year.setText(mDataset.get(position).getDate().substring(6,10));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
