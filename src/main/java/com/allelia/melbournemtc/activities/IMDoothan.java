/*
 * Lists the rows returned by Database.get_imdoothan under a "Publications" toolbar. onCreate reads
 * every row into a list up front; with at least one row the list goes to IMDoothanAdapter,
 * otherwise the RecyclerView is hidden and the empty-state frame is shown. The toolbar's home
 * button acts as back.
 */
package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.IMDoothanAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.IMDoothanDataAdapter;
import com.allelia.melbournemtc.util.BaseActivity;

import java.util.ArrayList;

public class IMDoothan extends BaseActivity {

    @BindView(R.id.rview_doothan)
    RecyclerView rviewDoothan;
    @BindView(R.id.no_imdoothan)
    FrameLayout noImdoothan;

    private RecyclerView.LayoutManager mLayoutManager;
    private IMDoothanAdapter mAdapter;
    private ArrayList<IMDoothanDataAdapter> mdataset;

    @Override
    protected int getLayoutResource() {
        return R.layout.immanuel_doothan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Publications");

        rviewDoothan.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(IMDoothan.this);
        rviewDoothan.setLayoutManager(mLayoutManager);
        mdataset = getArrayList();
        // Only one of the RecyclerView and the empty-state frame ends up visible; with zero rows
        // no adapter is set at all.
        if (mdataset.size() > 0) {
            mAdapter = new IMDoothanAdapter(IMDoothan.this, mdataset);
            rviewDoothan.setAdapter(mAdapter);
        } else {
            rviewDoothan.setVisibility(View.GONE);
            noImdoothan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every row of the cursor in order into a fresh list, closing the cursor and the
     * database before returning, so an empty table gives an empty list.
     */
    private ArrayList<IMDoothanDataAdapter> getArrayList() {
        Database db = new Database(IMDoothan.this);
        db.openToRead();
        ArrayList<IMDoothanDataAdapter> imdoothanlist = new ArrayList<>();
        Cursor cursor = db.get_imdoothan();
        if (cursor.moveToFirst()) {
            do {
                imdoothanlist.add(new IMDoothanDataAdapter(cursor.getString(cursor.getColumnIndex("imdoothan_id")),
                        cursor.getString(cursor.getColumnIndex("imdoothan_title")),
                        cursor.getString(cursor.getColumnIndex("imdoothan_date")),
                        cursor.getString(cursor.getColumnIndex("imdoothan_content"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return imdoothanlist;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home runs onBackPressed and still passes the item on to the superclass.
        if (id== android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
