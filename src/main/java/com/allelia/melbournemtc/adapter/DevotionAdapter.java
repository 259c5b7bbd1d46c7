/*
 * Shows a list of devotions in a RecyclerView, each row showing only its title. Tapping a row
 * opens MsgDetail with the row's title and one text built from its content, prayer and scriptures.
 * The adapter reads the list it was given by position, both when binding and when clicked, so
 * changes to that list appear only after the owner notifies the adapter.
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
import com.allelia.melbournemtc.model.dailydevotion.Devotion;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DevotionAdapter extends RecyclerView.Adapter<DevotionAdapter.ViewHolder> {

    private  ArrayList<Devotion> mDataset;
    private Context context;

    private Picasso picasso;
    /**
     * The list is kept by reference, not copied, so the caller and the adapter share it.
     */
    public DevotionAdapter(Context context, ArrayList<Devotion> mDataset){
        this.context = context;
        this.mDataset = mDataset;
    }

    @Override
    public DevotionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.devotion_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(DevotionAdapter.ViewHolder holder, int position){
        // The row count is mDataset.size(), so every position passed here is a valid index.
        holder.devotion_title.setText(mDataset.get(position).getTitle());

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout devotion_view;
        private AppCompatTextView devotion_title;

        public ViewHolder(View itemView) {
            super(itemView);
            devotion_title=itemView.findViewById(R.id.devotion_title);
            devotion_view=itemView.findViewById(R.id.devotion_view);
            // Only the devotion_view container listens for taps, and onClick switches on its id.
            devotion_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.devotion_view:
                    Intent msgDetails = new Intent(context, MsgDetail.class);
                    // The parts are joined with HTML line-break tags; for example content "A",
                    // prayer "B" and scriptures "C" give "A<br><br>Prayer for
                    // Today<br>B<br>Scriptures for Today<br>C".
                    msgDetails.putExtra("msg_content",mDataset.get(getAdapterPosition()).getContent()+ "<br><br>" +"Prayer for Today<br>"+ mDataset.get(getAdapterPosition()).getPrayer()+ "<br>" +"Scriptures for Today<br>"+ mDataset.get(getAdapterPosition()).getScriptures());
                    msgDetails.putExtra("title",mDataset.get(getAdapterPosition()).getTitle());
                    context.startActivity(msgDetails);
                    break;
            }
        }


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
