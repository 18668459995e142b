/*
 * Serves a caller-supplied list of fragments to a ViewPager, with one page per list entry in list
 * order. getCount and getItem read the list directly, so they hand back the list's own fragment
 * instances.
 */
package com.telteza.sishupath.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {
    /**
     * Read on each getItem and getCount call, so this list's size and order decide the pages.
     */
    ArrayList<Fragment> fragments;
    public static int pageIndex = 0;
    Context context;

    public FragmentListAdapter(Context context, FragmentManager manager, ArrayList<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
        this.context = context;

    }


    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
