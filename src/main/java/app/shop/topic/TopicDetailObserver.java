/*
 * Applies a loaded topic detail to the topic detail screen. The bean is stored on the activity
 * and, for a real topic id, shown as the first list item. The header and footer then come from a
 * brand header request when the screen was opened from a share, or otherwise from the local shop
 * title and a cached footer. Last, if the global base style has a background, the content view is
 * made transparent and the background image is loaded into it.
 */
package app.shop.topic;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.observer.HeadFootResultCallback;
import app.shop.observer.HelpViewModel;
import app.shop.request.ShopRepository;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_shop.activity.topic.ShopTopicDetailActivity;
import com.garrario.module_shop.entity.home.TopicDetailBean;

public final class TopicDetailObserver implements Observer<TopicDetailBean> {

    public final ShopTopicDetailActivity activity;

    public TopicDetailObserver(ShopTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(TopicDetailBean topicDetailBean) {
        activity.topicBean = topicDetailBean;
        // A missing id or "-1" skips the list update, so the bean is stored but not shown as an
        // item.
        if (!TextUtils.isEmpty(activity.mTopicId) && !"-1".equals(activity.mTopicId)) {
            // Slot 0 holds the topic bean: the first load adds it and later loads replace it, so
            // the list does not grow on repeat emissions.
            if (activity.items.isEmpty()) {
                activity.items.add(activity.topicBean);
            } else {
                activity.items.set(0, activity.topicBean);
            }
            activity.setAdapterData(activity.items);
        }
        if (activity.mShopParam.isFromShare()) {
            HelpViewModel viewModel = activity.viewModel;
            String brandId = activity.mShopParam.getBrandId();
            String storeId = activity.mShopParam.getStoreId();
            MutableLiveData<HeadFootBean> data = new MutableLiveData<>();
            // The callback receives the brand header result into data and is passed to
            // addDisposable, tying the request to the view model. TopicHeadFootObserver then
            // renders whatever data emits.
            HeadFootResultCallback callback;
            ((ShopRepository) viewModel.repository).fetchBrandHeadInfo(brandId, storeId)
                    .subscribe(callback = new HeadFootResultCallback(viewModel, data));
            viewModel.addDisposable(callback);
            data.observe(activity, new TopicHeadFootObserver(activity));
        } else {
            activity.setupShopTitleFromLocal();
            // The footer is cached as JSON under "shop_foot", and the empty default means no
            // footer is added.
            String footString = AppContextHolder.getInstance().sharedPreferences.getString("shop_foot", "");
            if (!TextUtils.isEmpty(footString)) {
                activity.addFooter(JsonUtils.fromJson(footString, Footer.class));
            }
        }

        // The background is applied only when the base style has been set and says it has a
        // background.
        BaseStyleBean baseStyleBean = AppUtils.sBaseStyle;
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            String background = baseStyleBean.getBackground();
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackground(viewGroup);
            ViewBackgroundHelper.loadBackgroundImage(viewGroup, background);
        }
    }
}
