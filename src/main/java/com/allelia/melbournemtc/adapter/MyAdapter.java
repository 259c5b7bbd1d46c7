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

import com.allelia.melbournemtc.FastScrollRecycler.FastScrollRecyclerViewInterface;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.FamilyDetails;
import com.allelia.melbournemtc.model.ParishMemberData;
import com.allelia.melbournemtc.model.PrayerGroupData;
import com.allelia.melbournemtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the parish member list; it also supplies the fast-scroll index through getMapIndex.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>  implements FastScrollRecyclerViewInterface {

    /**
     * Each adapter's own list, which its ViewHolders read.
     */
    private ArrayList<ParishMemberData> mDataset;
    private HashMap<String, Integer> mMapIndex;
    private ArrayList<PrayerGroupData> groupDatas;
    /**
     * ViewHolder.onClick starts FamilyDetails from this context.
     */
    private Context context;
    String[] allColors;
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView member_name,prayer_group,reg_id,pet_name_tv;
        private AppCompatImageView member_photo;
        private LinearLayout view_layout;
        public ViewHolder(View v) {
            super(v);
            member_name=(AppCompatTextView)v.findViewById(R.id.hof_name);
            member_photo=(AppCompatImageView)v.findViewById(R.id.hof_photo);
            prayer_group=(AppCompatTextView)v.findViewById(R.id.prayer_group_name);
            reg_id=(AppCompatTextView)v.findViewById(R.id.member_reg_id);
            pet_name_tv=(AppCompatTextView)v.findViewById(R.id.pet_name_tv);

            view_layout=(LinearLayout) v.findViewById(R.id.hof_view_layout);
            // The whole row layout is the tap target, and onClick checks for its id.
            view_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns -1 (NO_POSITION) while a data change is waiting for
            // layout, and such a tap is ignored.
            if(v.getId()==R.id.hof_view_layout && getAdapterPosition()!=RecyclerView.NO_POSITION){
                Intent intent=new Intent(context,FamilyDetails.class);
                // FamilyDetails receives the member through the "hof_id" extra.
                intent.putExtra("hof_id",mDataset.get(getAdapterPosition()).getHof_id());
                context.startActivity(intent);
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyAdapter(Context context,ArrayList<ParishMemberData> myDataset, HashMap<String, Integer> mapIndex, ArrayList<PrayerGroupData> groupDatas) {
        mDataset = myDataset;
        this.context=context;
        this.groupDatas=groupDatas;
        this.mMapIndex = mapIndex;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hof_view_list, parent, false);



        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        holder.member_name.setText(mDataset.get(position).getPetname());
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // An empty photo URL skips the network load and shows the bundled person drawable instead.
        if(!mDataset.get(position).getPhoto_url().equals("")){


            // fit() waits until the ImageView has been measured and then scales the photo to its
            // size.
            Picasso.get()
                    .load(mDataset.get(position).getPhoto_url())
                    .placeholder(R.drawable.person)
                    .transform(new RoundedTransformation(10, 4))
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);

        }else {
            // Loading the drawable through Picasso also cancels any pending URL request for this
            // recycled ImageView. Without that, a photo from a previous row could land here later.
            Picasso.get()
                    .load(R.drawable.person)
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);


        }
    }

    // Index of the group with the given id, or the group count if none matches
    private int prayer_group(String pid) {
        int index=groupDatas.size();
        for (int j = 0; j < groupDatas.size(); j++) {
            if(pid.equals(groupDatas.get(j).getPrayer_group_id()))
            {
                index=j;
                break;
            }
        }
        return index;

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        // This map must describe the same list as mDataset, which is why setFilter and refresh
        // always replace both together.
        return mMapIndex;
    }

    /**
     * A null list is ignored and the old list and index stay in place. mapIndex itself is stored
     * without a check, even if it is null.
     */
    public void setFilter(ArrayList<ParishMemberData> data, HashMap<String, Integer> mapIndex) {

        if(data!=null) {
            mDataset = data;
            this.mMapIndex = mapIndex;
            notifyDataSetChanged();
        }
    }
    /**
     * Behaves the same as setFilter.
     */
    public void refresh(ArrayList<ParishMemberData> data, HashMap<String, Integer> mapIndex) {
        if(data!=null) {
            mDataset = data;
            this.mMapIndex = mapIndex;
            notifyDataSetChanged();
        }
    }
}
