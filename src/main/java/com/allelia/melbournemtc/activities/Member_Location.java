/*
 * Lists members with their distance from a stored position and filters them by name as the user
 * types. onCreate reads latitude and longitude from SharedPrefsUtils, then Ini finds the views,
 * Listners attaches the search handlers, and FetchData loads rows from Database into mMemberModel
 * and builds mAdapter. The search watcher uses both mMemberModel and mAdapter, so FetchData must
 * have run before text is typed. Each keystroke filters the full list afresh, not the last result.
 */
package com.allelia.melbournemtc.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.Member_Location_Adapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.MemberLocationModel;
import com.allelia.melbournemtc.util.BaseActivity;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.allelia.melbournemtc.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Member_Location extends BaseActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private RecyclerView mRecyclerView;
    private List<MemberLocationModel> mMemberModel;
    private Member_Location_Adapter mAdapter;
    LinearLayout FilterRoot_ll;
    TextView Filter_Name_tv;
    ImageButton Filter_Close_Ib;
    EditText Search_et;
    ImageButton Filter_bt;
    private double lat, lon;
    SharedPreferences preferences;
    @Override
    protected int getLayoutResource() {
        return R.layout.member;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setToolBar("Location");

        preferences=getSharedPreferences("login",Context.MODE_PRIVATE);
        // The stored strings must parse as numbers; parseDouble throws otherwise.
        lat = Double.parseDouble(SharedPrefsUtils.getStringLatitudePreference(this));
        lon = Double.parseDouble(SharedPrefsUtils.getStringLongitudePreference(this));


        Ini();
        Listners();

        FetchData();
    }


    private void FetchData() {

        Database database = new Database(this);
        database.openToRead();

        // Both angles are converted to radians and passed as cosine and sine pairs, latitude
        // first, then longitude.
        Cursor cursor = database.queueAllMembers(Math.cos(deg2rad(lat)), Math.sin(deg2rad(lat)), Math.cos(deg2rad(lon)), Math.sin(deg2rad(lon)));
        // The list and adapter are created even when no row is returned, so that search can filter.
        mMemberModel = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                String name = cursor.getString(cursor.getColumnIndex("name"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                Double dis = cursor.getDouble(cursor.getColumnIndex("distance_acos"));

                // acos turns the column into an angle in radians, which is scaled by 6380.0 and
                // truncated by the int cast below. For example, 0.9999 gives about 0.01414, times
                // 6380.0 is about 90.2, stored as "90"; 1.0 gives "0". A value just above 1 makes
                // acos return NaN, which the cast turns into 0.
                double dist = (Math.acos(dis)) * 6380.0;

                int distnce = (int) dist;

                String dist_duration_string = String.valueOf(distnce);

                mMemberModel.add(new MemberLocationModel(name, id, dist_duration_string));


            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        mAdapter = new Member_Location_Adapter(this, mMemberModel);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void Listners() {

        Search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter on a hardware key or the Done action hides the keyboard. The event is null
                // for IME actions, hence the null check. Returning false leaves the event
                // unconsumed, so default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    Util.hideSoftKeyboard(Member_Location.this);
                }
                return false;
            }
        });


        Search_et.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {

                // Non-empty text filters from the full list, and text cleared by a deletion
                // (before > 0) restores it. An empty change that removed nothing leaves the list
                // alone.
                if (s.length() > 0) {

                    List<MemberLocationModel> filteredModelList = filter(mMemberModel, s.toString());
                    mAdapter.setFilter(filteredModelList);

                } else if (before > 0) {
                    mAdapter.setFilter(mMemberModel);

                }

            }
        });


    }



    private void Ini() {

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        FilterRoot_ll = (LinearLayout) findViewById(R.id.all_filter_root);
        Filter_Name_tv = (TextView) findViewById(R.id.all_filter_tv);
        Filter_Close_Ib = (ImageButton) findViewById(R.id.all_filter_close_ib);
        Search_et = (EditText) findViewById(R.id.search_et);
        Filter_bt = (ImageButton) findViewById(R.id.all_filter_ib);

    }

    /**
     * Matches the member name by case-insensitive substring and keeps list order. For the query
     * "Jo", "John" and "Bijoy" match and "Mary" does not. An empty query matches every model.
     */
    private List<MemberLocationModel> filter(List<MemberLocationModel> models, String query) {
        query = query.toLowerCase();

        final List<MemberLocationModel> filteredModelList = new ArrayList<>();
        for (MemberLocationModel model : models) {
            final String text = model.getMember_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * 180 degrees gives π, and 90 gives about 1.5708.
     */
    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

}
