package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.AboutChurchViewAdapter;
import com.allelia.melbournemtc.util.BaseActivity;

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
        setTabs("About Church", new AboutChurchViewAdapter(getSupportFragmentManager()));
    }
}
