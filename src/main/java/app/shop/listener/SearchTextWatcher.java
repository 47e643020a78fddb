/*
 * Turns each edit of the search field into a suggestion request, unless the edit came from a
 * setText flagged through clearRequested. A trimmed, valid, non-empty keyword is sent with the
 * shop's storeId to the suggestion API. StringListCallback pushes the reply into a fresh
 * MutableLiveData, and SearchAssociateObserver, which holds that keyword, turns it into the
 * suggestion list. An empty keyword switches back to the history records instead.
 */
package app.shop.listener;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_shop.activity.ShopSearchActivity;

import java.util.HashMap;

import app.attrs.AppUtils;
import app.shop.observer.HelpViewModel;
import app.shop.observer.StringListCallback;
import app.shop.request.ShopRepository;
import app.util.CommonHelper;
import io.reactivex.Flowable;

public class SearchTextWatcher implements TextWatcher {
    public final ShopSearchActivity activity;

    public SearchTextWatcher(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // 进行清除操作后 无需再次进行搜索联想
        if (!activity.clearRequested) {
            String keyword = s.toString().trim();
            if (!AppUtils.isValidName(keyword)) {
                // Returning here skips the reset below, which changes nothing because this branch
                // only runs while clearRequested is already false.
                return;
            }
            if (!"".equals(keyword)) {
                HelpViewModel viewModel = activity.viewModel;
                String storeId = activity.shopParam.getStoreId();
                MutableLiveData data = new MutableLiveData<>();
                ShopRepository repository = viewModel.repository;
                HashMap<String, Object> map = new HashMap<>();
                map.put("keyword", keyword);
                map.put("storeId", storeId);
                Flowable source = CommonHelper.applySchedulers(repository.shopApi.getSearchSuggestions(map));
                StringListCallback callback = new StringListCallback(viewModel, data);
                source.subscribe(callback);
                viewModel.addDisposable(callback);
                data.observe(activity, new SearchAssociateObserver(activity, keyword));
            } else {
                activity.switchState(ShopSearchActivity.SearchState.RECORDS, true);
            }
        }
        // 清除标记置为
        activity.clearRequested = false;

    }
}
