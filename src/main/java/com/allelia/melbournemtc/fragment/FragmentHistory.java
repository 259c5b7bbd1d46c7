/*
 * Shows the church history as HTML in a WebView, using the church_hist_content column from the
 * last row of the Database history query each time the view is created. If the query returns no
 * rows, nothing is loaded and the WebView stays empty.
 */
package com.allelia.melbournemtc.fragment;

import android.database.Cursor;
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

public class FragmentHistory extends Fragment  {

    @BindView(R.id.history_content)
    WebView historyContent;
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;
    public static final String ARG_PAGE = "ARG_PAGE";

    public FragmentHistory() {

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
        // moveToLast picks the final row, so when there are several history rows only the last one
        // is shown.
        if (cursor.moveToLast()) {
               // With a null base URL, relative links and images in the HTML have no page address
               // to resolve against.
               historyContent.loadDataWithBaseURL(null, cursor.getString(cursor.getColumnIndex("church_hist_content")), "text/html", "UTF-8", null);
        }
        cursor.close();
        database.close();

    }


    /**
     * Stores pageNumber in the arguments Bundle under ARG_PAGE, which here is "ARG_PAGE" rather
     * than the "ARG_PAGE1" used by FragmentEvents.
     */
    public static FragmentHistory newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentHistory fragment = new FragmentHistory();
        fragment.setArguments(args);
        return fragment;
    }


}
