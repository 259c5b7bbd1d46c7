package com.allelia.melbournemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.ObituaryAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.ObituaryDataAdapter;

import java.util.ArrayList;

/**
 * Lists obituaries, or shows the noObituary placeholder in place of the list when there are none.
 */
public class FragmentObituary extends Fragment {

     /**
      * The key string matches FragmentEvents' key. Each fragment has its own argument bundle, so
      * the two do not clash.
      */
     public static final String ARG_PAGE = "ARG_PAGE1";
    @BindView(R.id.rview_obituary)
    RecyclerView rviewObituary;
    @BindView(R.id.no_obituary)
    FrameLayout noObituary;
    private ObituaryAdapter mAdapter;
    /**
     * This one list instance is cleared, refilled and handed to the adapter. The field and the
     * adapter always share it.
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
        // getObituaryList returns this same list object, refilled.
        mdataset = getObituaryList();
        ini();
    }

    private void ini() {
        rviewObituary.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rviewObituary.setLayoutManager(mLayoutManager);
        // With no rows, no adapter is set, and the placeholder replaces the RecyclerView.
        if (mdataset.size() > 0) {
            mAdapter = new ObituaryAdapter(getContext(), mdataset);
            rviewObituary.setAdapter(mAdapter);
        } else {
            rviewObituary.setVisibility(View.GONE);
            noObituary.setVisibility(View.VISIBLE);
        }


    }

    public static FragmentObituary newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentObituary fragment = new FragmentObituary();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads every row of get_obituary in cursor order into mdataset. Each row supplies five
     * columns, and a missing column makes getString throw.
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
        cursor.close();
        database.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
