package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.NewsEventsViewAdapter;
import com.allelia.melbournemtc.util.BaseActivity;

/**
 * News and events tabs: the news list and the events calendar.
 */
public class NewsEvents extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.tabs_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs("News & Events", new NewsEventsViewAdapter(getSupportFragmentManager()));
    }
}
