/*
 * Shows the church message as HTML in a transparent WebView, using the church_message column from
 * the last row of the same history query that FragmentHistory reads. If there are no rows, nothing
 * is loaded.
 */
package com.allelia.melbournemtc.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.database.Database;

public class FragmentParish extends Fragment {


    @BindView(R.id.history_content)
    WebView historyContent;
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;

    public static final String ARG_PAGE = "ARG_PAGE";

    public FragmentParish() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_history();
        // Transparent so that the layout behind shows through the loaded message.
        historyContent.setBackgroundColor(Color.TRANSPARENT);
        // Only the last row is used, as in FragmentHistory; the two screens differ only in the
        // column they read.
        if (cursor.moveToLast()) {
            historyContent.loadDataWithBaseURL(null, cursor.getString(cursor.getColumnIndex("church_message")), "text/html", "UTF-8", null);
        }
        cursor.close();
        database.close();

    }

    /**
     * Stores pageNumber in the arguments Bundle under ARG_PAGE so it survives fragment recreation.
     */
    public static FragmentParish newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentParish fragment = new FragmentParish();
        fragment.setArguments(args);
        return fragment;
    }


}
