package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.NewsEventsViewAdapter;
import com.allelia.melbournemtc.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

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
        setToolBar("News & Events");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new NewsEventsViewAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
