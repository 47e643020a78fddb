package app.me.adapter;

import a.f.a.c.a.t0;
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

import d.o.c.l_2;

import a.a.a.a.a.a_2;

public class BrandDomainAdapter extends a_2 {
    public boolean showPrivateDomain;
    /**
     * Computed once per adapter. Example: 1080 for sCounter, 60 px for 20 dp and 48 px for d16
     * give ((1080 − 60) / 4 − 48) / 2 = 103.5.
     */
    public float cardRadius = ((AppUtils.sCounter - DisplayUtils.dpToPx(20.0F)) / 4 - a.s0.a.a_2.m(R.dimen.d16)) / 2.0F;

    public BrandDomainAdapter() {
        super(com.pribevel.yunzhiniao.R.layout.me_list_shop_order, null);
    }

    @Override
    public void m(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean item = (UserFootPrintInfo.DivideBean) o;
        AppUtils.loadImageWithPlaceholder(p(), (ImageView) helper.getView(R.id.iv_icon),
                item.getBrandLogo(), R.mipmap.ic_default_company);
        ((TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_brand_name)).setText(item.getBrandName());
        ((CardView) helper.getView(com.pribevel.yunzhiniao.R.id.collect_item_stroke)).setRadius(cardRadius);
        TextView textView = (TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_badge_view);
        // A product count is requested only while showPrivateDomain is set. Each such bind adds a
        // new observer to the returned LiveData, writing into this row's badge.
        if (showPrivateDomain) {
            MainViewModel mainViewModel = MainViewModel.getInstance((l_2) t0.u0());
            // The brand's private-domain data is parsed here, and its shop domain goes with the
            // brand id to the count request.
            PrivateDomainListBean beans = PrivateDomainListBean.toList(item.getPrivateDomain());
            mainViewModel.getProductTotal(beans.getShopDomain(),
                    item.getBrandId())
                    .observe((l_2) t0.u0(),
                            new BadgeTextObserver(this, textView));
        }
    }
}
