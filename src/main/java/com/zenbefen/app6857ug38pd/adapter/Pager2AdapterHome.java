package com.zenbefen.app6857ug38pd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 pages over the caller's fragment list. The list is kept by reference and its size is
 * read live, so fragments added after setAdapter still become pages.
 */
public class Pager2AdapterHome extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments;

    public Pager2AdapterHome(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
