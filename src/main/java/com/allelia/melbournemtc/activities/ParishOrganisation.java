package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.ParishOrganisationAdapter;
import com.allelia.melbournemtc.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Parish & Organisations tabs: the parish message and the organisations' messages.
 */
public class ParishOrganisation extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.tabs_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Parish & Organisations");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ParishOrganisationAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
