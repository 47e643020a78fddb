/*
 * Moves a page result from the review list's LiveData into its ReviewListFragment. An empty result
 * clears the list. Any other result fills the list and sets refresh visibility from the page's
 * hasMore flag.
 */
package app.activity;

import app.base.BaseQuickRefreshFragment;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;

import java.util.ArrayList;
import java.util.Objects;

public final class ReviewResultObserver implements Observer {
    public final ReviewListFragment owner;

    public ReviewResultObserver(ReviewListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object page) {
        BaseQuickRefreshFragment baseQuickRefreshFragment = this.owner;
        PageRecordList pageRecordList = (PageRecordList) page;
        Objects.requireNonNull(baseQuickRefreshFragment);
        // A null page, a null record list and an empty record list all lead to an empty list with
        // state 0.
        if ((pageRecordList == null || pageRecordList.getRecordList() == null || pageRecordList.getRecordList().size() == 0)) {
            baseQuickRefreshFragment.setListDataWithState(new ArrayList(), 0);
        } else {
            baseQuickRefreshFragment.setListData(pageRecordList.getRecordList());
            baseQuickRefreshFragment.setRefreshVisible(pageRecordList.getHasMore());
        }
    }
}
