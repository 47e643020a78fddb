/*
 * View model whose repository type is FeatureApiHolder. It adds only the Application constructor
 * to BaseViewModel.
 */
package app.viewmodel;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.request.FeatureApiHolder;

/**
 * 功能相关的视图模型
 */
public class FeatureViewModel extends BaseViewModel<FeatureApiHolder> {

    public FeatureViewModel(Application application) {
        super(application);
    }

}
