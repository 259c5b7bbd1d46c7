/*
 * Supplies the three pages and tab titles of a view pager: positions 0, 1 and 2 map to the
 * contact, history and worship-time fragments, and each fragment gets position + 1 as its page
 * number, so position 2 creates the worship-time page with page 3.
 */
package com.allelia.melbournemtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.melbournemtc.fragment.FragmentContact;
import com.allelia.melbournemtc.fragment.FragmentHistory;
import com.allelia.melbournemtc.fragment.FragmentWorshipTime;

public class AboutChurchViewAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by the same position as getItem, so getPageTitle throws for any position outside 0
     * to 2.
     */
    private String[] tabname = {"About Church", "History", "Worship Timings"};

    public AboutChurchViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        // A position with no case leaves frag null; getCount keeps the pager from asking for one.
        switch (position) {
            case 0:
                frag = FragmentContact.newInstance(position + 1);
                break;
            case 1:
                frag = FragmentHistory.newInstance(position + 1);
                break;
            case 2:
                frag = FragmentWorshipTime.newInstance(position + 1);
                break;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    /**
     * Must equal both tabname's length and the number of cases in getItem.
     */
    private final int pagecount = 3;

    @Override
    public int getCount() {
        return pagecount;
    }
}
