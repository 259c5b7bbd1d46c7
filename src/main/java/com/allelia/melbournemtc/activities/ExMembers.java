/*
 * Lists ex-members from the local database and filters them as the user types a search. onCreate
 * sets up the RecyclerView and the listeners, then starts LongOperation: it shows a progress
 * dialog, fills mParishMember on a background thread through FetchData, and then, back on the main
 * thread, hides the dialog and sets an ExMembersAdapter over the full list. Search text passes a
 * new filtered list to the adapter through setFilter, and clearing the text gives it the full list
 * again. mParishMember is shared by the loader, the filter and the adapter.
 */
package com.allelia.melbournemtc.activities;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.ExMembersAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.ParishMemberData;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.Util;

import java.util.ArrayList;

public class ExMembers extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Holds the full result of the query; searching builds new lists and never changes this one.
     */
    private ArrayList<ParishMemberData> mParishMember;
    /**
     * Stays null until onPostExecute creates it.
     */
    private ExMembersAdapter mAdapter;

    @BindView(R.id.search_name)
    AppCompatEditText searchName;


    @Override
    protected int getLayoutResource() {
        return R.layout.ex_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Ex-Members List");

        mParishMember = new ArrayList();

        mRecyclerView = findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // The listeners are attached before loading starts, while the adapter is still null.
        Listners();

        new LongOperation().execute();
    }

    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed "jo" keeps "John" and "Bejoy", since name matching ignores case and
                // checks for a substring.
                if (s.length() > 0) {
                    mAdapter.setFilter(Searchfilter(s.toString()));
                } else if (before > 0) {
                    mAdapter.setFilter(mParishMember);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchName.setOnEditorActionListener((v, actionId, event) -> {
            // Enter or the Done action hides the keyboard; returning false lets the editor still
            // handle the action as usual.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                Util.hideSoftKeyboard(ExMembers.this);
            }
            return false;
        });
    }

    private void FetchData() {
        // The list is cleared first, so loading again replaces the rows instead of adding them a
        // second time.
        mParishMember.clear();
        Database db = new Database(this);
        db.openToRead();
        Cursor c = db.getallExMembers();
        // On an empty cursor moveToFirst returns false and the list stays empty.
        if (c.moveToFirst()) {
            do {
                // Columns are looked up by name, so the query must return all seven of these
                // columns.
                ParishMemberData data = new ParishMemberData(c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("image")),
                        c.getString(c.getColumnIndex("prayer_group")),
                        c.getString(c.getColumnIndex("prayer_group_id")),
                        c.getString(c.getColumnIndex("membership_no")),
                        c.getString(c.getColumnIndex("knownname")));
                mParishMember.add(data);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
    }

    private ArrayList<ParishMemberData> Searchfilter(String s) {
        ArrayList<ParishMemberData> filteredModelList = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                // The name matches on a substring, but the internal id must be equal to the whole
                // search text; both checks ignore case.
                if (mParishMember.get(i).getName().toLowerCase().contains(s.toLowerCase())
                        || (mParishMember.get(i).getInternalId().toLowerCase()).equals(s.toLowerCase())) {
                    filteredModelList.add(mParishMember.get(i));
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan, and the matches found before it are still returned.
            e.printStackTrace();
        }
        return filteredModelList;
    }

    @SuppressLint("StaticFieldLeak")
    private class LongOperation extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... params) {

            // Runs on a background thread, so the database query does not block the UI.
            FetchData();

            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after FetchData, so creating the adapter and changing views
            // here is allowed.
            ShowDialog(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new ExMembersAdapter(context, mParishMember);
            mRecyclerView.setAdapter(mAdapter);

        }

        @Override
        protected void onPreExecute() {
            ShowDialog(true);

        }
    }
}
