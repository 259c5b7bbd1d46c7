/*
 * Supplies the two pages and tab titles of a view pager: position 0 creates the parish fragment
 * and position 1 the organisations fragment, each given position + 1 as its page number.
 */
package com.allelia.melbournemtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.melbournemtc.fragment.FragmentOrganisation;
import com.allelia.melbournemtc.fragment.FragmentParish;

public class ParishOrganisationAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by position, so getPageTitle throws for positions other than 0 and 1.
     */
    private String[] tabname = {"Parish", "Organisations"};

    public ParishOrganisationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        // Any position without a case returns null.
        switch (position) {
            case 0:
                frag = FragmentParish.newInstance(position + 1);
                break;
            case 1:
                frag = FragmentOrganisation.newInstance(position + 1);
                break;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    /**
     * Must match tabname's length and the cases in getItem.
     */
    private final int pagecount = 2;

    @Override
    public int getCount() {
        return pagecount;
    }
}
