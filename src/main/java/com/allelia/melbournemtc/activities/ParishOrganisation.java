/*
 * Shows the parish message and the organisations' messages as tabs. getLayoutResource names the
 * tabs_pager layout. onCreate, after the base setup, passes setTabs the screen title and a
 * ParishOrganisationAdapter built on the support fragment manager.
 */
package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.adapter.ParishOrganisationAdapter;
import com.allelia.melbournemtc.util.BaseActivity;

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
        setTabs("Parish & Organisations", new ParishOrganisationAdapter(getSupportFragmentManager()));
    }
}
