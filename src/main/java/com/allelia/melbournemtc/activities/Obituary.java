package com.allelia.melbournemtc.activities;

import android.os.Bundle;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.fragment.FragmentObituary;
import com.allelia.melbournemtc.util.BaseActivity;

/**
 * Hosts FragmentObituary, the list of stored obituaries.
 */
public class Obituary extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.obituary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Obituary");
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.obituary_container, FragmentObituary.newInstance(1))
                    .commit();
        }
    }
}
