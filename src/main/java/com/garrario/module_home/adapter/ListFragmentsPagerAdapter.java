/*
 * Pages through a list of fragments held by reference, with each position indexing straight into
 * that list.
 */
package com.garrario.module_home.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @页面描述：商家模块适配器
 *
 */


public class ListFragmentsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ListFragmentsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.mFragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager then never asks getItem for a fragment.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Parcelable saveState() {
        // Returns no adapter state to the pager when it saves.
        return null;
    }

}
