/*
 * Pages through a fragment list supplied by the caller. The page count comes from the list size,
 * and getItem returns the list entry at that position.
 */
package com.pribevel.yunzhiniao.main;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager has no positions to request from getItem.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * Returning null hands the pager no saved fragment states to restore later.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
