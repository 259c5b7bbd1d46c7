/*
 * Lists parish members with name, pet name and photo, and opens FamilyDetails for the tapped
 * member's hof_id. Photos load through Picasso: a non-empty URL is fetched behind a person
 * placeholder and rounded with RoundedTransformation, while an empty one shows the bundled person
 * drawable. setFilter swaps the whole list for another one, such as a search result, and redraws
 * every row.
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
import com.allelia.melbournemtc.model.ParishMemberData;
import com.allelia.melbournemtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExMembersAdapter extends RecyclerView.Adapter<ExMembersAdapter.ViewHolder> {

    private ArrayList<ParishMemberData> mDataset;
    private Context context;

    /**
     * The caller's list is kept by reference until setFilter replaces it.
     */
    public ExMembersAdapter(Context context , ArrayList<ParishMemberData> mDataset) {

        this.mDataset = mDataset;
        this.context = context;
    }

    @Override
    public ExMembersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_member_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.member_name.setText(mDataset.get(position).getName());
        holder.pet_name_tv.setText(mDataset.get(position).getPetname());
        // Only an exactly empty string counts as having no photo; any other value is handed to
        // Picasso as a URL.
        if(!mDataset.get(position).getPhoto_url().equals(""))
        {
            // The placeholder shows until the download finishes, fit() sizes the image to the
            // view's measured bounds, and centerCrop() fills those bounds, cutting off whatever
            // overflows.
            Picasso.get().load(mDataset.get(position).getPhoto_url())
                    .placeholder(R.drawable.person)
                    .transform(new RoundedTransformation(10, 4))
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        }
        else
        {
            // Loading the fallback through Picasso, rather than setting it on the view directly,
            // cancels any URL request still bound to this recycled ImageView, so an earlier row's
            // photo cannot arrive here later.
            Picasso.get().load(R.drawable.person)
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView member_name, prayer_group, reg_id, pet_name_tv;
        private AppCompatImageView member_photo;
        private LinearLayout view_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            member_name=itemView.findViewById(R.id.hof_name);
            member_photo=itemView.findViewById(R.id.hof_photo3);
            prayer_group=itemView.findViewById(R.id.prayer_group_name);
            reg_id=itemView.findViewById(R.id.member_reg_id);
            pet_name_tv=itemView.findViewById(R.id.pet_name_tv);
            view_layout=itemView.findViewById(R.id.hof_view_layout);
            // Taps are taken on the hof_view_layout container, the id that onClick switches on.
            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.hof_view_layout:
                    // A tap while a data change waits for layout has no position (-1) and is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        break;
                    Intent intent = new Intent(context, FamilyDetails.class);
                    // The member's hof_id goes out under the "hof_id" extra, the same key that
                    // MeetingsAdapter and Member_Location_Adapter use when they open
                    // FamilyDetails.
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

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list replaces mDataset
     * by reference, not by copy, and notifyDataSetChanged rebinds every row because no
     * finer-grained change is reported.
     */
    public void setFilter(ArrayList<ParishMemberData> data) {
        if(data!=null)
        {
            mDataset=data;
            notifyDataSetChanged();
        }
    }
}
