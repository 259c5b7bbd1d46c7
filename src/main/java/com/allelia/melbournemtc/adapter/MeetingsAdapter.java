/*
 * Lists prayer meetings, each row showing the group, the head-of-family name and photo, and the
 * date text. Tapping a row opens FamilyDetails with the meeting's hof_id under the same extra key
 * the member lists use. Picasso fetches the photo when the row has a URL; otherwise it loads the
 * bundled no_person image.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.FamilyDetails;
import com.allelia.melbournemtc.model.MeetingAdapterData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {

    private ArrayList<MeetingAdapterData> mDataset;
    private Context context;


    public MeetingsAdapter(Context context , ArrayList<MeetingAdapterData> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    @Override
    public MeetingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_meeting_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        holder.hof_name.setText(mDataset.get(position).getHof_name());
        // An empty string means there is no photo; any other value is treated as a loadable URL.
        if(!mDataset.get(position).getHof_image().equals(""))
        {
            // no_person shows while the download runs. Unlike ExMembersAdapter, no fit, crop or
            // rounding is applied, so the image is scaled by the ImageView's own settings.
            Picasso.get().load(mDataset.get(position).getHof_image())
                    .placeholder(R.drawable.no_person)
                    .into(holder.hof_photo);
        }
        else
        {
            // Going through Picasso for the fallback cancels any URL request still attached to
            // this recycled ImageView, so an earlier row's photo cannot replace it later.
            Picasso.get().load(R.drawable.no_person)
                    .into(holder.hof_photo);
        }
        // The date text is shown exactly as getPm_date() returns it, with no formatting.
        holder.pm_time.setText(mDataset.get(position).getPm_date());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView prayer_group, hof_name, pm_time;
        private AppCompatImageView hof_photo;
        private LinearLayout meeting_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            prayer_group =itemView.findViewById(R.id.pm_group);
            hof_name = itemView.findViewById(R.id.pm_hof_name);
            pm_time = itemView.findViewById(R.id.pm_datetime);
            hof_photo = itemView.findViewById(R.id.pm_hof_photo);
            meeting_layout=itemView.findViewById(R.id.meeting_view);
            // meeting_view is the container whose id onClick checks.
            meeting_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.meeting_view:
                    Intent intent = new Intent(context, FamilyDetails.class);
                    // The adapter position indexes the list directly, with no offset like the one
                    // in FamilyMemberAdapter.
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
