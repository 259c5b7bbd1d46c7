/*
 * Shows a list of news items, each row with its title and a date split into day, month name and
 * year, and opens MsgDetail for a tapped row. onCreateViewHolder inflates news_adapter rows and
 * onBindViewHolder fills them from mDataset. The inner ViewHolder reads the same list at click
 * time and uses the outer context to start the detail activity.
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
import com.allelia.melbournemtc.activities.MsgDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<NewsDataAdapter> mDataset;
    private ViewHolder vh;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView news_title,news_day,news_month,news_year;
        private LinearLayout newsadapter;

        public ViewHolder(View v) {
            super(v);

            news_title=(AppCompatTextView)v.findViewById(R.id.news_title);
            news_day=(AppCompatTextView)v.findViewById(R.id.news_day);
            news_month=(AppCompatTextView)v.findViewById(R.id.news_month);
            news_year=(AppCompatTextView)v.findViewById(R.id.news_year);
            newsadapter=(LinearLayout)v.findViewById(R.id.news_layout);
            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.news_layout){
                Intent intent=new Intent(context,MsgDetail.class);
                // The body goes in the "msg_content" extra and the heading in "title", both taken
                // from the row at its current adapter position.
                intent.putExtra("msg_content",mDataset.get(getAdapterPosition()).getNews_content());
                intent.putExtra("title",mDataset.get(getAdapterPosition()).getNews_title());
                context.startActivity(intent);
            }
        }
    }

    public NewsAdapter(Context context, ArrayList<NewsDataAdapter> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }
    /**
     * Turns a two-digit month number into a short month name: the "MM" pattern parses "03", and
     * "MMM" formats it as "Mar" when the default locale is English. A parse failure prints the
     * stack trace and returns an empty string.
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
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.news_title.setText(mDataset.get(position).getNews_title());
        // The date string is cut at fixed offsets, with characters 0–1 as the day and 3–4 as the
        // month, so it must be at least five characters long or substring throws.
        holder.news_day.setText(mDataset.get(position).getNews_date().substring(0,2));
        holder.news_month.setText(getFormattedMonth(mDataset.get(position).getNews_date().substring(3, 5)));
        // The year comes from its own field, not from the date string.
        holder.news_year.setText(mDataset.get(position).getNews_year());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
