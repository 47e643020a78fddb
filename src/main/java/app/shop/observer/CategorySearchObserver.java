/*
 * Delivers category search results to the caller's LiveData. flags, baseViewModel and
 * showErrorToast are passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;

public class CategorySearchObserver extends BaseSubscriber<SearchByCategoryResultBean> {
    public final MutableLiveData result;

    public CategorySearchObserver(CategoryViewModel categoryViewModel, int flags, BaseViewModel baseViewModel, boolean showErrorToast, MutableLiveData result) {
        super(flags, baseViewModel, showErrorToast);
        this.result=result;
    }

    @Override
    public void onEmptyData() {
        // An empty response sets null instead of keeping the previous value, so observers can tell
        // "no results" apart from "no response yet".
        result.setValue(null);
    }

    @Override
    public void onData(SearchByCategoryResultBean data) {
        result.setValue(data);
    }

}
