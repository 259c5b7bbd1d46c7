package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.FastScrollRecycler.FastScrollRecyclerView;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.FilterAdapter;
import com.allelia.melbournemtc.adapter.MyAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.ParishMemberData;
import com.allelia.melbournemtc.model.PrayerGroupData;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.Singleton;
import com.allelia.melbournemtc.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The member directory: the family heads, an A-Z fast scroll, a search by name and a prayer-group
 * filter. The filter's toggles post Singleton.filterData on EventBus. A row opens FamilyDetails.
 */
public class Directory extends BaseActivity {

    private ArrayList<ParishMemberData> mMembers = new ArrayList<>();
    private MyAdapter mAdapter;
    private EditText searchEt;
    private RecyclerView filterList;

    @Override
    protected int getLayoutResource() {
        return R.layout.directory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Directory");
        // A new screen starts with no group ticked.
        Singleton.getInstance().filterData.clear();

        ArrayList<PrayerGroupData> groups = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        Cursor c = db.getallMembers();
        if (c.moveToFirst()) {
            do {
                mMembers.add(new ParishMemberData(c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("image")),
                        c.getString(c.getColumnIndex("prayer_group")),
                        c.getString(c.getColumnIndex("prayer_group_id")),
                        c.getString(c.getColumnIndex("membership_no")),
                        c.getString(c.getColumnIndex("knownname"))));
            } while (c.moveToNext());
        }
        c.close();
        Cursor g = db.getDistinctPrayerGroup();
        if (g.moveToFirst()) {
            do {
                groups.add(new PrayerGroupData(g.getString(g.getColumnIndex("prayer_group_id")),
                        g.getString(g.getColumnIndex("prayer_group"))));
            } while (g.moveToNext());
        }
        g.close();
        db.close();

        FastScrollRecyclerView recyclerView = findViewById(R.id.rview_directory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter(this, mMembers, mapIndex(mMembers), groups);
        recyclerView.setAdapter(mAdapter);

        filterList = findViewById(R.id.rview_filter);
        filterList.setLayoutManager(new LinearLayoutManager(this));
        filterList.setAdapter(new FilterAdapter(this, groups));
        findViewById(R.id.filter_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterList.setVisibility(filterList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        searchEt = findViewById(R.id.search_et);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideSoftKeyboard(Directory.this);
            }
            return false;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by FilterAdapter with the ids of the ticked prayer groups.
     */
    @Subscribe
    public void onFilterChanged(ArrayList<String> prayerGroupIds) {
        showList();
    }

    /**
     * Shows the heads in the ticked prayer groups (all when none is ticked) whose name or known
     * name contains the search text, ignoring case.
     */
    private void showList() {
        String query = searchEt.getText().toString().toLowerCase();
        ArrayList<String> groupIds = Singleton.getInstance().filterData;
        ArrayList<ParishMemberData> shown = new ArrayList<>();
        for (ParishMemberData member : mMembers) {
            if ((groupIds.isEmpty() || groupIds.contains(member.getPrayer_group_id()))
                    && (member.getName().toLowerCase().contains(query) || member.getPetname().toLowerCase().contains(query)))
                shown.add(member);
        }
        mAdapter.setFilter(shown, mapIndex(shown));
    }

    /**
     * Each letter mapped to the position of the first shown name (the known name the row shows)
     * starting with it.
     */
    private HashMap<String, Integer> mapIndex(ArrayList<ParishMemberData> members) {
        HashMap<String, Integer> mapIndex = new HashMap<>();
        for (int i = 0; i < members.size(); i++) {
            String name = members.get(i).getPetname();
            if (!name.isEmpty() && !mapIndex.containsKey(name.substring(0, 1).toUpperCase()))
                mapIndex.put(name.substring(0, 1).toUpperCase(), i);
        }
        return mapIndex;
    }
}
