/*
 * Lists members with their distance in kilometres and opens FamilyDetails with the tapped member's
 * id as "hof_id". The constructor keeps the given list twice, as the rows shown and as
 * mOriginalMemberModel. setFilter replaces only the shown rows with a copy of a filtered list, so
 * the original stays available to filter from again.
 */
package com.allelia.melbournemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.activities.FamilyDetails;
import com.allelia.melbournemtc.model.MemberLocationModel;

import java.util.ArrayList;
import java.util.List;

public class Member_Location_Adapter extends RecyclerView.Adapter<Member_Location_Adapter.ViewHolder> {
    private List<MemberLocationModel> mMemberModel;
    private Context context;
    /**
     * Public, and set once in the constructor to the same list object as mMemberModel; setFilter
     * never changes it.
     */
    public List<MemberLocationModel> mOriginalMemberModel;

    public Member_Location_Adapter(Context context, List<MemberLocationModel> members) {
        this.context = context;
        this.mMemberModel = members;
        mOriginalMemberModel = members;

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        public TextView Name_tv, Address_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            Name_tv = itemView.findViewById(R.id.parish_adapter_txt);
            Address_tv = itemView.findViewById(R.id.parish_address_adapter_txt);
            // The whole row is the click target, so no id check is needed in onClick.
            itemView.setOnClickListener(this);
        }

        /**
         * Fills both text views from one member and appends " KM" to the distance; for example, a
         * distance of 3.5 shows as "3.5 KM".
         */
        public void bind(MemberLocationModel member) {

            Name_tv.setText(member.getMember_name());
            Address_tv.setText(member.getMember_distance()+" KM");
        }

        @Override
        public void onClick(View view) {
            // A tap while a data change waits for layout has no position (-1) and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The id is read from the currently shown list, so after setFilter a tap opens the
            // filtered row's member.
            String member_id = mMemberModel.get(getAdapterPosition()).getMember_id();
            Intent intent = new Intent(context, FamilyDetails.class);
            intent.putExtra("hof_id",member_id);
            context.startActivity(intent);
        }
    }

    @Override
    public Member_Location_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_location_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(mMemberModel.get(position));
    }

    @Override
    public int getItemCount() {
        return mMemberModel.size();
    }

    public void setFilter(List<MemberLocationModel> filteredMembers) {
        // Copying into a new ArrayList means later changes to filteredMembers do not alter the
        // shown rows, and mOriginalMemberModel stays as it was.
        mMemberModel=new ArrayList<>();
        mMemberModel.addAll(filteredMembers);
        notifyDataSetChanged();
    }
}
