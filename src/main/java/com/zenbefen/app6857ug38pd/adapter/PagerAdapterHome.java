/*
 * Serves ViewPager pages straight from a list that the caller owns and this class keeps by
 * reference, so the page count follows that list. FragmentPagerAdapter calls getItem only for
 * positions that have no fragment yet, and a position outside the list throws
 * IndexOutOfBoundsException.
 */
package com.zenbefen.app6857ug38pd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager pages over the caller's fragment list; only the current page is resumed.
 */
public class PagerAdapterHome extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public PagerAdapterHome(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
