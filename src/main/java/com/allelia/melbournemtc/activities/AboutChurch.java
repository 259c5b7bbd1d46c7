package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.AboutChurchViewAdapter;
import com.allelia.melbournemtc.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * About Church tabs: contact page, history and worship times.
 */
public class AboutChurch extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.tabs_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("About Church");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new AboutChurchViewAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
