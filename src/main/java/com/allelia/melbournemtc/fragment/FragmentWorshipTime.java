/*
 * Shows a list of worship entries that is read from the local database and synced from a server.
 * Once the view is bound, fetchData compares two dates kept in shared preferences. When they
 * differ, it sends one request; the callback deletes, updates or inserts each returned row, stores
 * the server's modified date and rebuilds the list. getArrayList turns the table's current rows
 * into items for WorshipAdapter, so rows stored by an earlier sync appear before any answer
 * arrives. The binding made in onCreateView is released in onDestroyView.
 */
package com.allelia.melbournemtc.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.DeviceUtils;
import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.WorshipAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.model.WorshipDataAdapter;
import com.allelia.melbournemtc.model.worshiptime.Workshiptime;
import com.allelia.melbournemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWorshipTime extends Fragment {
    /**
     * Bundle key under which newInstance stores the page number it is given.
     */
    static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Filled by the generated binding in onCreateView and set back to null by unbind, so it is
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.rview_worship)
    RecyclerView rviewWorship;
    /**
     * Replaced by a new adapter each time the list is rebuilt rather than updated in place.
     */
    private WorshipAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Binding created in onCreateView; onDestroyView releases it.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_worship, container, false);
        // Binding here fills rviewWorship before onViewCreated touches it.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // swapping adapters does not resize the list.
        rviewWorship.setHasFixedSize(true);
        // Retrofit delivers the callback on the main thread, after this method has returned, so
        // mAdapter is always set here before the callback replaces it.
        fetchData();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rviewWorship.setLayoutManager(mLayoutManager);
        // The list is built from the rows the database holds right now, and again once a fetch
        // has applied its rows.
        mAdapter = new WorshipAdapter(getContext(), getArrayList());
        rviewWorship.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.onDestroyView();
        // After this, rviewWorship is null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Factory used by the pager adapter; passing the page through setArguments keeps it when the
     * system re-creates the fragment.
     */
    static public FragmentWorshipTime newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentWorshipTime fragment = new FragmentWorshipTime();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends at most one request per call, and only when the stored server date and the stored
     * local date differ as strings; when they match, nothing is sent and the list keeps the rows
     * already shown.
     */
    private void fetchData() {
        // Kept for the callbacks: the fragment may be detached by the time the answer comes.
        final Context context = getContext();

        // Only sync when the server's worship date differs from the locally stored one
        if (!SharedPrefsUtils.get_worship_server(getContext()).toString().equals(SharedPrefsUtils.get_worship_date(getContext()))) {
            // The local worship date goes out as the request's modified date, together with the
            // platform name, the device id and a generated key.
            RequestData rdata = new RequestData(
                    "android",
                    DeviceUtils.getUniqueDeviceId(),
                    CommonUtil.generateKey(getContext()),
                    SharedPrefsUtils.get_worship_date(getContext())
            );
            // enqueue runs the call off the calling thread; the callbacks below receive the
            // result.
            RestManager.WorshipTime(getContext(), rdata).enqueue(new Callback<WorshipTimeResponse>() {
                @Override
                public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                    // Each response opens its own write connection, which is closed after the rows
                    // are applied, whether or not the body could be used.
                    Database db = new Database(context);
                    db.openToWrite();
                    // Retrofit gives a null body for non-success HTTP codes; the sync is then
                    // skipped, but the database is still closed and the list is rebuilt.
                    if (response.body() != null) {
                        // Only status 1 applies rows and advances the stored date; any other
                        // status leaves both untouched, so the next fetch sends the same date
                        // again.
                        if (response.body().getStatus() == 1) {
                            for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                                Workshiptime item = response.body().getWorkshiptime().get(i);
                                // A del_status of "1" removes the row with that id; any other
                                // value keeps or refreshes the row.
                                if (item.getDel_status().equals("1")) {
                                    db.delete_worship(item.getId());
                                } else {
                                    // Upsert: update first and insert only when update_worship
                                    // returns 0. For example, an id not yet stored updates
                                    // nothing, returns 0 and is inserted, while a stored id is
                                    // overwritten with the server's title, day, time and
                                    // last-modified value.
                                    if (db.update_worship(item.getId(),
                                            item.getTitle(),
                                            item.getDay(),
                                            item.getTime(),
                                            item.getLast_modified()) == 0) {
                                        db.insert_worship(item.getId(),
                                                item.getTitle(),
                                                item.getDay(),
                                                item.getTime(),
                                                item.getLast_modified());
                                    }
                                }
                            }
                            // Stored only after every item in this batch has been applied, so the
                            // local date moves to the server's date only once the table reflects
                            // it.
                            SharedPrefsUtils.set_worship_date(context, response.body().getModified_date());
                        }
                    }
                    db.close();
                    // The list is shown again only while the view exists.
                    if (getView() == null) return;
                    // Re-reads the whole table so that this response's deletions and inserts
                    // appear in the list.
                    mAdapter = new WorshipAdapter(getContext(), getArrayList());
                    rviewWorship.setAdapter(mAdapter);
                }

                @Override
                public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                    // Uses the context captured before the call; the stored date is unchanged, so
                    // the next fetchData sends the request again.
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Reads every row that get_worship returns, in cursor order, into items holding id, title, day
     * and time; an empty table gives an empty list. It opens and closes its own read connection,
     * so both onViewCreated and the callback can call it.
     */
    private ArrayList<WorshipDataAdapter> getArrayList() {
        Database db = new Database(getContext());
        db.openToRead();
        ArrayList<WorshipDataAdapter> worshipDataList = new ArrayList<>();
        Cursor cursor = db.get_worship();
        // moveToFirst returns false on an empty cursor, which skips the loop.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so the order of columns in the query does not
                // matter.
                WorshipDataAdapter worshipData = new WorshipDataAdapter(
                        cursor.getString(cursor.getColumnIndex("worship_id")),
                        cursor.getString(cursor.getColumnIndex("worship_title")),
                        cursor.getString(cursor.getColumnIndex("worship_day")),
                        cursor.getString(cursor.getColumnIndex("worship_time")));
                worshipDataList.add(worshipData);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        db.close();
        return worshipDataList;
    }


}
