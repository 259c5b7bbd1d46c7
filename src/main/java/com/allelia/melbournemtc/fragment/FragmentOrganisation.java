/*
 * Builds one HTML page from the committee rows in the local Database and shows it in a WebView
 * with a transparent background. For each row whose committee_cat_message is not empty, it appends
 * the committee_cat_name as an h3 heading, a newline and then the message unchanged. For example,
 * name "Youth" with message "<p>Fridays</p>" adds "<h3>Youth</h3>\n<p>Fridays</p>". When there are
 * no rows, the page loads blank.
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

public class FragmentOrganisation extends Fragment {


    @BindView(R.id.history_content)
    WebView historyContent;
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;

    public static final String ARG_PAGE = "ARG_PAGE";

    public FragmentOrganisation() {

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
        StringBuilder committeeData = new StringBuilder();

        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.getDistinctCommittee();
        if (cursor.moveToFirst()) {
            do {
            // A committee whose message is empty gets no section at all, not even a heading.
            if(!cursor.getString(cursor.getColumnIndex("committee_cat_message")).equals("")) {
                committeeData.append("<h3>" + cursor.getString(cursor.getColumnIndex("committee_cat_name")) + "</h3>");
                committeeData.append("\n");
                committeeData.append(cursor.getString(cursor.getColumnIndex("committee_cat_message")));
            }
            } while (cursor.moveToNext());
        }
        // Transparent so that the layout's background shows through behind the committee text.
        historyContent.setBackgroundColor(Color.TRANSPARENT);
        // Names and messages are inserted as raw HTML without escaping, so any markup they contain
        // is rendered.
        historyContent.loadDataWithBaseURL(null, committeeData.toString(), "text/html", "UTF-8", null);
        // Closed after loading because the whole page string has already been built.
        cursor.close();
        database.close();

    }

    /**
     * Stores pageNumber in the arguments Bundle under ARG_PAGE so it survives fragment recreation.
     */
    public static FragmentOrganisation newInstance(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        FragmentOrganisation fragment = new FragmentOrganisation();
        fragment.setArguments(args);
        return fragment;
    }


}
