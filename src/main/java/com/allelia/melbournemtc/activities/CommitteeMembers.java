/*
 * Shows committee members grouped by committee category in an expandable list and reacts to taps
 * on a member. On creation, getArrayList reads the committee rows and each member's record from
 * the local Database, groups them into CommitteeCategory objects, and hands that list to
 * CommitteeCategoryAdapter. Between onStart and onStop the activity listens on the default
 * EventBus. Each CommitteeClicked event carries a parent and child index into the same categories
 * list that clicked and getPhoneList read, so that list must keep the order the adapter shows.
 */
package com.allelia.melbournemtc.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.custom.DynamicProgressDialog;
import com.allelia.melbournemtc.custom.DynamicProgressDialog1;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.expandrecyclerview.CommitteeCategory;
import com.allelia.melbournemtc.expandrecyclerview.CommitteeCategoryAdapter;
import com.allelia.melbournemtc.expandrecyclerview.CommitteeMemberData;
import com.allelia.melbournemtc.model.CommitteeClicked;
import com.allelia.melbournemtc.util.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommitteeMembers extends BaseActivity {

    /**
     * Built once in onCreate and never rebuilt; the parent and child indices in CommitteeClicked
     * events are positions in this list and its child lists.
     */
    private ArrayList<CommitteeCategory> categories;
    private RecyclerView.Adapter adapter;
    private CommitteeCategoryAdapter mAdapter;
    /**
     * Reused for each tap that opens FamilyDetails; a new Intent is assigned on every such tap.
     */
    private Intent intent;
    @BindView(R.id.rview_committee)
    RecyclerView rviewCommittee;

    @Override
    protected int getLayoutResource() {
        return R.layout.committee_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills rviewCommittee, which stays null until this call, so it must come before
        // setAdapter below.
        ButterKnife.bind(this);
        setToolBar("Committee Members");
        // Categories are loaded before the adapter is built because the adapter is given this
        // list.
        categories = getArrayList();
        mAdapter = new CommitteeCategoryAdapter(this, categories);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {
                CommitteeCategory whaddup = categories.get(position);
            }

            @Override
            public void onParentCollapsed(int position) {
                CommitteeCategory whaddup = categories.get(position);
            }
        });


        rviewCommittee.setAdapter(mAdapter);
        rviewCommittee.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onStart() {

        super.onStart();


        // The check keeps register from being called for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {

        super.onStop();

        // Unregistering here means taps are only handled while the activity is started.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Dispatches on the event's flag: 0 opens the member's family, 1 and 2 open the two dialog
     * types with the member's phone numbers, and any other flag is ignored. Parent and child must
     * be valid indices into categories and its child list.
     */
    @Subscribe
    public void clicked(CommitteeClicked event) {
        if (event.getFlag() == 0) {
            // A member qualifies when its mem_id is anything other than "0" or its hof_id is
            // non-empty; the toast shows only when mem_id is "0" and hof_id is empty together.
            if (!(categories.get(event.getParent()).getChildList().get(event.getChild())).getMem_id().equals("0") || !(categories.get(event.getParent()).getChildList().get(event.getChild())).getHof_id().equals("")) {
                Log.e("CommitteeMembers", "called FamilyDetails");
                intent = new Intent(context, FamilyDetails.class);
                Database database = new Database(context);
                database.openToRead();
                // The head member is looked up by hof_id; if no row comes back, FamilyDetails is
                // still started, just without a hof_id extra.
                Cursor cursor = database.getHeadMember(categories.get(event.getParent()).getChildList().get(event.getChild()).getHof_id());
                if (cursor.moveToFirst()) {
                    intent.putExtra("hof_id", cursor.getString(cursor.getColumnIndex("id")));
                }
                // Cursor and database are closed before the new activity is started.
                cursor.close();
                database.close();
                context.startActivity(intent);
            } else
                Toast.makeText(context, "No data found in database", Toast.LENGTH_SHORT).show();

        } else if (event.getFlag() == 1)
            new DynamicProgressDialog(context, true, getPhoneList(event.getParent(), event.getChild()), null).show();
        else if (event.getFlag() == 2)
            new DynamicProgressDialog1(context, true, getPhoneList(event.getParent(), event.getChild()), null).show();
    }


    /**
     * Groups committee rows by category name in cursor order: a new group starts whenever the name
     * differs from the previous row's, so rows of one category must be adjacent. Rows A, A, B give
     * A with two members and B with one, while rows A, B, A give three groups. Only the first
     * group gets true as its third argument. An empty cursor gives an empty list.
     */
    private ArrayList<CommitteeCategory> getArrayList() {
        ArrayList<CommitteeCategory> arrayList = new ArrayList<>();
        Database mHelper = new Database(context);
        mHelper.openToRead();
        // Member lookups go through this second helper while mHelper's committee cursor is still
        // open; both are closed at the end.
        Database dHelper = new Database(context);
        dHelper.openToRead();
        Cursor committee_cursor = mHelper.getCommitteeMembers();
        CommitteeMemberData data;
        if (committee_cursor.moveToFirst()) {
            String committeeCategoryName = committee_cursor.getString(committee_cursor.getColumnIndex("committee_cat_name"));
            ArrayList<CommitteeMemberData> temp = new ArrayList<>();
            do {
                if (!(committeeCategoryName).equals(committee_cursor.getString(committee_cursor.getColumnIndex("committee_cat_name")))) {
                    // Flushes the finished group before switching to the new name; the current row
                    // then goes into the fresh temp list.
                    if (arrayList.size() == 0)
                        arrayList.add(new CommitteeCategory(committeeCategoryName, temp, true));
                    else
                        arrayList.add(new CommitteeCategory(committeeCategoryName, temp, false));
                    committeeCategoryName = committee_cursor.getString(committee_cursor.getColumnIndex("committee_cat_name"));
                    temp = new ArrayList<>();
                }

                // Each committee row looks up its member record by committee_mem_id to pick up
                // membership number, image and telephone.
                Cursor Members = dHelper.getMember(committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_id")));
                String membershipNo;
                String image = "";
                String phone = "";
                // With no matching member row, membership number, image and phone all stay empty
                // strings.
                if (Members.moveToFirst()) {
                    membershipNo = Members.getString(Members.getColumnIndex("membership_no"));
                    image = Members.getString(Members.getColumnIndex("image"));
                    phone = Members.getString(Members.getColumnIndex("telephone"));
                }
                else
                    membershipNo = "";

                Members.close();

                // The third argument is always an empty string; the member record's telephone goes
                // last, after committee_mem_phone1.
                data = new CommitteeMemberData(committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_name")),
                        committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_phone")),
                        "",
                        committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_email1")),
                        committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_email2")),committee_cursor.getString(committee_cursor.getColumnIndex("committee_cat_pos_name")),committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_id")), membershipNo,image,committee_cursor.getString(committee_cursor.getColumnIndex("committee_mem_phone1")),phone);
                temp.add(data);

            }
            while (committee_cursor.moveToNext());

            // The last group is never flushed inside the loop, so it is added here once the cursor
            // is exhausted.
            if (arrayList.size() == 0)
                arrayList.add(new CommitteeCategory(committeeCategoryName, temp, true));
            else
                arrayList.add(new CommitteeCategory(committeeCategoryName, temp, false));


        }

        committee_cursor.close();
        dHelper.close();
        mHelper.close();

        return arrayList;
    }

    /**
     * Collects getCommittee_mem_phone1 then getCommittee_mem_phone2, skipping empty strings, so
     * the result has zero to two entries; with phone1 empty and phone2 set, only phone2 is
     * returned.
     */
    private ArrayList<String> getPhoneList(int i, int j) {

        ArrayList<String> phones = new ArrayList<>();

        if (!(categories.get(i).getChildList().get(j)).getCommittee_mem_phone1().equals(""))
            phones.add((categories.get(i).getChildList().get(j)).getCommittee_mem_phone1());
        if (!(categories.get(i).getChildList().get(j)).getCommittee_mem_phone2().equals(""))
            phones.add((categories.get(i).getChildList().get(j)).getCommittee_mem_phone2());

        return phones;
    }
}
