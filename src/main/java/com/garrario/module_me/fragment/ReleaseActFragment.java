/*
 * Hosts two child activity lists behind a two-tab TabControlView and switches between them.
 * lazyLoad gives the tab control its titles and ids and creates one ActivityTypeFragment per tab
 * from the tab id and the "type" argument, showing the first. A tab change hides the previous
 * child and shows the new one, with lastIndex tracking the visible child. Search calls go to the
 * visible child when it implements Searchable.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrario.module_base.base.BaseFragment;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_me.R;
import com.garrario.module_me.impl.Searchable;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseActFragment extends BaseFragment implements Searchable {
    /**
     * Value from the "type" argument, handed to both child fragments.
     */
    private int type;
    private TabControlView mTabControlView;
    private SupportFragment[] mReleaseFragment;
    /**
     * Index of the visible child; it starts at 0, which is the child loadMultipleRootFragment
     * shows first.
     */
    private int lastIndex;

    public static ReleaseActFragment getInstance(int position) {
        ReleaseActFragment releaseActFragment = new ReleaseActFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        releaseActFragment.setArguments(bundle);
        return releaseActFragment;
    }

    /**
     * Creates one child per tab from the id in element 1 and loads all of them into
     * nav_frameLayout with index 0 shown.
     */
    private SupportFragment[] newFragment(List<String[]> typeStr) {
        int length = typeStr.size();
        SupportFragment[] fragment = new SupportFragment[length];
        for (int i = 0; i < length; i++) {
            String[] titleId = typeStr.get(i);
            ActivityTypeFragment actTypeFragment = ActivityTypeFragment.getInstance(titleId[1],type);
            fragment[i] = actTypeFragment;
        }
        loadMultipleRootFragment(R.id.nav_frameLayout, 0, fragment);
        return fragment;
    }

    private void replace(String title,String value) {
        // The tab value, the id string set in setControlList, is parsed as the array index, so "1"
        // selects the second child. Tapping the tab that is already visible returns early.
        int index = Integer.valueOf(value);
        if (lastIndex == index) return;
        showHideFragment(mReleaseFragment[index], mReleaseFragment[lastIndex]);
        lastIndex = index;
    }

    /**
     * Splits each pair into a title and an id for the tab control. An exception from setItems is
     * printed and ignored.
     */
    private List<String[]> setControlList(List<String[]> list, TabControlView mTabControlView) {
        String[] typeStr = new String[list.size()];
        String[] typeIdStr = new String[list.size()];
        for (int i = 0, size = list.size(); i < size; i++) {
            String[] strings = list.get(i);
            typeStr[i] = strings[0];
            typeIdStr[i] = strings[1];
        }
        try {
            mTabControlView.setItems(typeStr, typeIdStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void cancelSearch() {
        // Only the visible child receives the call, and only if it implements Searchable.
        if (mReleaseFragment[lastIndex] instanceof Searchable) {
            ((Searchable) mReleaseFragment[lastIndex]).cancelSearch();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment_act_publish;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mTabControlView = (TabControlView) getViewById(R.id.tab_control);
        // Only the second listener argument, the tab id, drives the switch.
        mTabControlView.setOnTabSelectionChangedListener((tabOldText, tabNewText) -> {
            replace(tabOldText,tabNewText);
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Entries are {title, id}, with ids "0" and "1" matching their positions.
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"精彩活动", "0"});
        list.add(new String[]{"精彩回顾", "1"});
        setControlList(list, mTabControlView);
        mReleaseFragment = newFragment(list);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public void searchByTitle(String title) {
        if (mReleaseFragment[lastIndex] instanceof Searchable) {
            ((Searchable) mReleaseFragment[lastIndex]).searchByTitle(title);
        }
    }
}
