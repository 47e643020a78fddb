/*
 * Subscriber that stores each category tab list it receives in the NewsViewModel's categoryTabList
 * LiveData, passing the int flag and base view model on to BaseSubscriber.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_publish.entity.NewsCategoryTabList;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class CategoryTabCallback extends BaseSubscriber<NewsCategoryTabList> {
    public final NewsViewModel viewModel;

    public CategoryTabCallback(NewsViewModel viewModel, int showLoadedErrorMessage, BaseViewModel viewModel1) {
        super(showLoadedErrorMessage, viewModel1);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(NewsCategoryTabList data) {
        MutableLiveData<NewsCategoryTabList> liveData = viewModel.categoryTabList;
        // The field starts null, so the first response creates the LiveData and later responses
        // reuse that instance.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        viewModel.categoryTabList = liveData;
        liveData.setValue(data);
    }
}
