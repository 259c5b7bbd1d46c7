/*
 * Lists PDF items by title and date. Tapping a row opens IMDoothanDetails with the item's URL and
 * title, or shows a short "No Pdf Available" toast when the URL is empty. Items are read by
 * position from the list passed to the constructor, both when binding and when clicked.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.IMDoothanDetails;
import com.allelia.melbournemtc.model.IMDoothanDataAdapter;

import java.util.ArrayList;

public class IMDoothanAdapter extends RecyclerView.Adapter<IMDoothanAdapter.ViewHolder> {
    private ArrayList<IMDoothanDataAdapter> mDataset;
    /**
     * Holds the most recently created ViewHolder, and each onCreateViewHolder call overwrites it.
     */
    ViewHolder vh;
    Context context;

    public IMDoothanAdapter(Context context,ArrayList<IMDoothanDataAdapter> mDataset) {
        this.context=context;
        this.mDataset = mDataset;
    }

    @Override
    public IMDoothanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.imdoothan_adapter, parent, false);
         vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.pdf_title.setText(mDataset.get(position).getimdoothan_title());
        holder.pdf_date.setText(mDataset.get(position).getimdoothan_date());

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView pdf_title,pdf_date;
        private LinearLayout Root_Ll;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // Both the root view and news_layout get this listener, but onClick acts only when the
            // clicked view has the news_layout id.
            v.setOnClickListener(this);
        }

        /**
         * Looks up the two text views and the news_layout container, then registers the click
         * listener on the container. It is called once, from the constructor.
         */
        private void Ini(View v)
        {
            pdf_title = v.findViewById(R.id.news_title);
            pdf_date = v.findViewById(R.id.news_date);
            Root_Ll = v.findViewById(R.id.news_layout);
            Root_Ll.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.news_layout:
                    // Only an exactly empty URL counts as missing, and it gets the toast instead
                    // of the detail screen.
                    if(mDataset.get(getAdapterPosition()).getimdoothan_url().equals("")) {
                        Toast.makeText(context, "No Pdf Available", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Intent intent = new Intent(context, IMDoothanDetails.class);
                        // The "pdf_url" and "news_title" extras carry the tapped item's URL and
                        // title to the detail screen.
                        intent.putExtra("pdf_url", mDataset.get(getAdapterPosition()).getimdoothan_url());
                        intent.putExtra("news_title", mDataset.get(getAdapterPosition()).getimdoothan_title());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
