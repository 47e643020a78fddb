// Stand-in for XUI (com.xuexiang.xui): a FragmentPagerAdapter over a list of fragments and their
// page titles, filled with addFragment.
package com.xuexiang.xui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /** Pages without titles (app/nearby/shop StoreTopObserver builds one page per brand). */
    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        this(fm);
        mFragmentList.addAll(fragments);
    }

    public FragmentAdapter<T> addFragment(T fragment, String title) {
        mFragmentList.add(fragment);
        mTitleList.add(title);
        return this;
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitleList.size() ? mTitleList.get(position) : null;
    }

    /** The live list: callers may clear it and then call notifyDataSetChanged. */
    public List<T> getFragmentList() {
        return mFragmentList;
    }
}
