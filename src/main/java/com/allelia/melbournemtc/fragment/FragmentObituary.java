/*
 * Lists obituaries from the local Database after first updating that store from the server. On
 * view creation, fetchObituaries sends a request carrying a device id, a generated key and the
 * saved change date. The answer's items are updated, inserted or deleted, the new change date is
 * saved, and then showObituaries reads every stored row and shows them, or a placeholder when
 * there are none. A failed or rejected answer still ends in showObituaries, so the stored rows are
 * shown without a connection. The callback arrives after onViewCreated has returned, which is why
 * the view is checked before use.
 */
package com.allelia.melbournemtc.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.ObituaryAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.ObituaryDataAdapter;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.model.obituary.ObituaryItem;
import com.allelia.melbournemtc.model.obituary.ObituaryResponse;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentObituary extends Fragment {

     /**
      * Key under which newInstance stores the page number.
      */
     public static final String ARG_PAGE = "ARG_PAGE1";
    @BindView(R.id.rview_obituary)
    RecyclerView rviewObituary;
    @BindView(R.id.no_obituary)
    FrameLayout noObituary;
    private ObituaryAdapter mAdapter;
    /**
     * Shared by getObituaryList and ini; getObituaryList clears and refills this same list object.
     */
    private ArrayList<ObituaryDataAdapter> mdataset = new ArrayList<>();


    public FragmentObituary() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obituary_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        fetchObituaries();
    }

    /**
     * Applies the obituaries changed since the stored date (del_status "1" deletes), then lists the
     * stored rows; without an answer the stored rows are listed as they are.
     */
    private void fetchObituaries() {
        final Context context = getContext();
        // The saved change date goes with the request and is advanced only in onResponse, so a
        // failed call asks again from the same date.
        RequestData req = new RequestData("android", DeviceUtils.getUniqueDeviceId(), CommonUtil.generateKey(context),
                SharedPrefsUtils.get_obituary_date(context));
        RestManager.Obituary(context, req).enqueue(new Callback<ObituaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<ObituaryResponse> call, @NonNull Response<ObituaryResponse> response) {
                ObituaryResponse body = response.body();
                // An answer with a null body, a status other than 1 or no obituary list leaves
                // both the store and the saved date untouched.
                if (body != null && body.getStatus() == 1 && body.getObituary() != null) {
                    Database db = new Database(context);
                    db.openToWrite();
                    for (ObituaryItem item : body.getObituary()) {
                        // Written this way so that a null del_status counts as a row to keep, not
                        // a deletion.
                        if ("1".equals(item.getDel_status())) {
                            db.delete_obituary(item.getId());
                        } else {
                            // The date is dd/MM/yyyy, as ObituaryAdapter reads it.
                            String date = item.getDate();
                            // For "05/03/2024" the substrings give year 2024, month 3 and day 5,
                            // which are passed to getTimeStamp along with 12 and 1; the date must
                            // have at least ten characters with digits in those places, or this
                            // line throws.
                            String timeStamp = String.valueOf(CommonUtil.getTimeStamp(Integer.parseInt(date.substring(6, 10)),
                                    Integer.parseInt(date.substring(3, 5)), Integer.parseInt(date.substring(0, 2)), 12, 1));
                            // A result of 0 from update_obituary is taken to mean no row has this
                            // id, so the item is inserted; an existing id is overwritten in place.
                            if (db.update_obituary(item.getId(), item.getName(), date, item.getDescription(), timeStamp, item.getLast_modified(), item.getUrl()) == 0) {
                                db.insert_obituary(item.getId(), item.getName(), date, item.getDescription(), timeStamp, item.getLast_modified(), item.getUrl());
                            }
                        }
                    }
                    db.close();
                    // Saved only after every item has been applied, so if the loop stops partway
                    // the old date remains and the same changes are requested again.
                    SharedPrefsUtils.set_obituary_date(context, body.getModified_date());
                }
                // Runs whether or not the answer was accepted.
                showObituaries();
            }

            @Override
            public void onFailure(@NonNull Call<ObituaryResponse> call, @NonNull Throwable t) {
                showObituaries();
            }
        });
    }

    private void showObituaries() {
        // The screen may have closed before the answer came.
        if (getView() == null) return;
        // mdataset ends up as the same list object, now refilled from the store.
        mdataset = getObituaryList();
        ini();
    }

    /**
     * Sets a layout manager on each call, then chooses between the list and the placeholder by row
     * count.
     */
    private void ini() {
        rviewObituary.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rviewObituary.setLayoutManager(mLayoutManager);
        // When there are rows, a new ObituaryAdapter replaces any earlier one; when there are
        // none, the list is hidden and the no_obituary frame is shown.
        if (mdataset.size() > 0) {
            mAdapter = new ObituaryAdapter(getContext(), mdataset);
            rviewObituary.setAdapter(mAdapter);
        } else {
            rviewObituary.setVisibility(View.GONE);
            noObituary.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Stores pageNumber in the arguments Bundle under ARG_PAGE so it survives fragment recreation.
     */
    public static FragmentObituary newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentObituary fragment = new FragmentObituary();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads every row of get_obituary, in cursor order, into ObituaryDataAdapter items, passing
     * id, name, description, date and url in that order by column name.
     */
    private ArrayList<ObituaryDataAdapter> getObituaryList() {
        // The fragment can outlive its view, so start from an empty list each time
        mdataset.clear();
        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_obituary();
        if (cursor.moveToFirst()) {
            do {
                mdataset.add(new ObituaryDataAdapter(cursor.getString(cursor.getColumnIndex("obituary_id")),
                        cursor.getString(cursor.getColumnIndex("obituary_name")),
                        cursor.getString(cursor.getColumnIndex("obituary_description")),
                        cursor.getString(cursor.getColumnIndex("obituary_date")),
                        cursor.getString(cursor.getColumnIndex("obituary_url"))));
            } while (cursor.moveToNext());
        }
        // Both are closed on every call because each call opens its own Database.
        cursor.close();
        database.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
