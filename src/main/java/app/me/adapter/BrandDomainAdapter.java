/*
 * Binds brand rows that show a logo, a name and a rounded card. While showPrivateDomain is set,
 * each row also gets a product-count badge fed by MainViewModel.getProductTotal. Each row's badge
 * TextView is the key of two maps, one holding the LiveData it observes and one holding the
 * BadgeTextObserver attached to that LiveData. Every bind first detaches that pair, so a recycled
 * row drops the subscription of the brand it showed before.
 */
package app.me.adapter;

import app.ui.widget.DisplayUtils;
import app.viewmodel.main.MainViewModel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BrandDomainAdapter extends BaseQuickAdapter {
    public boolean showPrivateDomain;
    private final Map<TextView, LiveData> badgeSources = new HashMap<>();
    private final Map<TextView, Observer> badgeObservers = new HashMap<>();
    /**
     * Computed once per adapter: subtract 20dp from AppUtils.sCounter, take a quarter, subtract
     * the d16 dimension, then halve. For example, 1080 minus 60 gives 1020; a quarter is 255;
     * minus 48 gives 207; halved, that is 103.5.
     */
    public float cardRadius = ((AppUtils.sCounter - DisplayUtils.dpToPx(20.0F)) / 4 - com.xuexiang.xui.utils.ResUtils.getDimens(R.dimen.d16)) / 2.0F;

    public BrandDomainAdapter() {
        super(com.pribevel.yunzhiniao.R.layout.me_list_shop_order, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean item = (UserFootPrintInfo.DivideBean) o;
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_icon),
                item.getBrandLogo(), R.mipmap.ic_default_company);
        ((TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_brand_name)).setText(item.getBrandName());
        ((CardView) helper.getView(com.pribevel.yunzhiniao.R.id.collect_item_stroke)).setRadius(cardRadius);
        TextView textView = (TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_badge_view);
        // A product count is requested only while showPrivateDomain is set. Each bind drops this
        // row's previous observer; a new one on the returned LiveData writes into this row's badge.
        detachBadge(textView);
        if (showPrivateDomain) {
            // The observer is bound to the lifecycle of whatever activity is on top at bind time,
            // which must be a FragmentActivity for both casts to succeed.
            MainViewModel mainViewModel = MainViewModel.getInstance((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            PrivateDomainListBean beans = PrivateDomainListBean.toList(item.getPrivateDomain());
            LiveData source = mainViewModel.getProductTotal(beans.getShopDomain(),
                    item.getBrandId());
            BadgeTextObserver observer = new BadgeTextObserver(this, textView);
            source.observe((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                            observer);
            badgeSources.put(textView, source);
            badgeObservers.put(textView, observer);
        }
    }

    private void detachBadge(TextView textView) {
        // Both map entries are removed even if only one exists; the observer is removed from its
        // LiveData only when both were present.
        LiveData source = badgeSources.remove(textView);
        Observer observer = badgeObservers.remove(textView);
        if (source != null && observer != null) {
            source.removeObserver(observer);
        }
    }
}
