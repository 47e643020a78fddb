/*
 * Hosts four child activity lists, one per status tab, and switches between them with a
 * TabControlView. lazyLoad defines the tab titles and ids and hands them to the tab control. It
 * then creates one ActivityTypeFragment per tab, using the tab id and the type from the arguments,
 * and shows the first. A tab change hides the previous child and shows the new one, and lastIndex
 * tracks which child is visible. Search calls go to the visible child if it implements Searchable.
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

public class ParticipateActFragment extends BaseFragment implements Searchable {
    /**
     * Value from the "type" argument, passed on to every child fragment.
     */
    private int type;
    /**
     * Index of the visible child. It starts at 0, matching the child that loadMultipleRootFragment
     * shows first.
     */
    private int lastIndex;
    private SupportFragment[] mParticipateFragment;
    private TabControlView mTabControlView;

    public static ParticipateActFragment getInstance(int position) {
        ParticipateActFragment fragment = new ParticipateActFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one child per tab from the id in element 1, then loads them all into nav_frameLayout
     * with index 0 visible.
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
        // The tab value, which is the id string set in setControlList, also serves as the array
        // index, so ids must run "0" to "n-1" in list order. For example, "2" selects the third
        // child. Reselecting the visible tab does nothing.
        int index = Integer.valueOf(value);
        if (lastIndex == index) return;
        showHideFragment(mParticipateFragment[index], mParticipateFragment[lastIndex]);
        lastIndex = index;
    }

    /**
     * Splits each pair into a title (element 0) and an id (element 1). A failure in setItems is
     * only printed, and the list is returned unchanged.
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
        // Forwards only to the visible child, and only if that child implements Searchable.
        if (mParticipateFragment[lastIndex] instanceof Searchable) {
            ((Searchable) mParticipateFragment[lastIndex]).cancelSearch();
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
        // replace uses only the listener's second argument, as the tab id.
        mTabControlView.setOnTabSelectionChangedListener((tabOldText, tabNewText) -> {
            replace(tabOldText,tabNewText);
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each entry is {title, id}, and each id equals its position in the list.
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"全部", "0"});
        list.add(new String[]{"报名中", "1"});
        list.add(new String[]{"已结束", "2"});
        list.add(new String[]{"已取消", "3"});
        setControlList(list, mTabControlView);
        mParticipateFragment = newFragment(list);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public void searchByTitle(String title) {
        if (mParticipateFragment[lastIndex] instanceof Searchable) {
            ((Searchable) mParticipateFragment[lastIndex]).searchByTitle(title);
        }
    }
}
