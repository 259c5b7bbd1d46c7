/*
 * Renders committee categories as expandable headers, with their members as child rows, using the
 * bignerdranch expandable adapter. Headers show only the category name. Member rows show name,
 * position and a photo loaded with Picasso. Member clicks are not handled here: they are posted on
 * the default EventBus with the parent and child positions, so the subscribed screen decides what
 * happens.
 */
package com.allelia.melbournemtc.expandrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.CommitteeClicked;
import com.allelia.melbournemtc.util.RoundedTransformation;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Committee categories with their members. A member row posts CommitteeClicked with flag 0, its
 * call icon flag 1 and its message icon flag 2, for CommitteeMembers to act on.
 */
public class CommitteeCategoryAdapter extends ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData,
        CommitteeCategoryAdapter.CategoryViewHolder, CommitteeCategoryAdapter.MemberViewHolder> {

    private LayoutInflater inflater;

    public CommitteeCategoryAdapter(Context context, List<CommitteeCategory> categories) {
        super(categories);
        // One inflater is made from the constructor's context and reused for every header and
        // member row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.committee_category_view, parentViewGroup, false));
    }

    @Override
    public MemberViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new MemberViewHolder(inflater.inflate(R.layout.committee_member_view, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(CategoryViewHolder holder, int parentPosition, CommitteeCategory category) {
        // Headers bind only the name; expanding and collapsing are handled by the base adapter.
        holder.category_name.setText(category.getCommittee_cat_name());
    }

    @Override
    public void onBindChildViewHolder(MemberViewHolder holder, int parentPosition, int childPosition, CommitteeMemberData member) {
        holder.member_name.setText(member.getCommittee_mem_name());
        holder.position_name.setText(member.getCommittee_cat_pos_name());
        // getImage must not be null; an empty string means no photo, and the person drawable is
        // used instead.
        if (!member.getImage().equals("")) {
            // The person drawable shows while loading; the image is rounded, scaled to the view's
            // size and cropped from the centre, with fit making Picasso wait until the view is
            // measured.
            Picasso.get().load(member.getImage())
                    .placeholder(R.drawable.person)
                    .transform(new RoundedTransformation(10, 4))
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        } else {
            // The default drawable also goes through Picasso rather than being set directly, so a
            // pending URL load left on a recycled row is replaced.
            Picasso.get().load(R.drawable.person).into(holder.member_photo);
        }
    }

    public static class CategoryViewHolder extends ParentViewHolder {
        private AppCompatTextView category_name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.committee_cat_name);
        }
    }

    public static class MemberViewHolder extends ChildViewHolder implements View.OnClickListener {
        private AppCompatTextView member_name, position_name;
        private AppCompatImageView member_photo;

        public MemberViewHolder(View itemView) {
            super(itemView);
            member_name = itemView.findViewById(R.id.committee_mem_name);
            position_name = itemView.findViewById(R.id.committee_pos_name);
            member_photo = itemView.findViewById(R.id.committee_mem_photo);
            // The whole row and the two icons share one listener, and the view id tells them
            // apart.
            itemView.findViewById(R.id.committee_member_layout).setOnClickListener(this);
            itemView.findViewById(R.id.committee_mem_call).setOnClickListener(this);
            itemView.findViewById(R.id.committee_mem_message).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Any id other than call or message, here the row layout, gives flag 0.
            int flag = v.getId() == R.id.committee_mem_call ? 1 : v.getId() == R.id.committee_mem_message ? 2 : 0;
            // Positions are read at click time, so they match the row's current place after any
            // expand or collapse.
            EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), flag));
        }
    }
}
