/*
 * Turns the affiliate organisation tree delivered to the activity into its list: the root
 * organisation is put at the head of its own child list, and that list becomes the adapter's data.
 * With several organisations, the root is marked as headquarters and the distribution area is
 * hidden. If the root also has a brand id, its brand footer is fetched and handed to
 * AffiliatesFooterObserver. With exactly one organisation, the list is shown without its last
 * divider and the distribution fragment is loaded into the frame.
 */
package app.home.affiliates;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.activity.enterprise.AffiliatesActivity;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;

import java.util.List;

public final class AffiliatesBeanObserver implements Observer {

    public final AffiliatesActivity activity;

    public AffiliatesBeanObserver(AffiliatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        AffiliatesBean affiliatesBean = (AffiliatesBean) t;
        // A null bean or a count of zero or less does nothing, so the list keeps what it showed
        // before.
        if (null != affiliatesBean && affiliatesBean.getOrgCount() > 0) {
            //构建列表数据
            List<AffiliatesBean.Org> items = affiliatesBean.getOrg().getOrgs();
            AffiliatesBean.Org org = affiliatesBean.getOrg();
            if (1 < affiliatesBean.getOrgCount()) {
                //多公司情况如下逻辑
                //给根节点设置为总部类型
                org.setHeadQuarter(true);
                //隐藏分布地区
                activity.frameLayout.setVisibility(View.GONE);
                // The root is inserted at index 0 of its own child list, so it is the first row
                // the adapter shows.
                items.add(0, org);
                //更新适配器
                activity.adapter.hideLastDivider = false;
                activity.adapter.setList(items);
                //构建底部空间信息
                String brandId = org.getBrandId();
                if (!TextUtils.isEmpty(brandId)) {
                    //获取品牌信息
                    MutableLiveData<HeadFootBean> footerLiveData = activity.viewModel.getBrandLogoInfo(activity.parameter.getPrivateDomain(), brandId);
                    footerLiveData.observe(activity, new AffiliatesFooterObserver(activity));
                }
            } else if (1 == affiliatesBean.getOrgCount()) {
                //单公司情况如下逻辑
                items.add(0, org);
                //更新适配器
                activity.adapter.hideLastDivider = true;
                activity.adapter.setList(items);
                //显示分布地区
                AffiliatesDistributedFragment fragment = new AffiliatesDistributedFragment();
                fragment.mPrivateDomain = activity.parameter.getPrivateDomain();
                // Setting isSingleOrg to true makes FragmentHeadFootObserver skip setting the
                // activity title from the header.
                fragment.isSingleOrg = true;
                fragment.mBrandId = org.getBrandId();
                fragment.mOrgId = org.getOrgId();
                //隐藏部分显示的数据
                org.setShowStore(false);
                org.setShowOrgType(false);
                org.setShowDivider(false);
                activity.loadRootFragment(R.id.frame_layout, fragment);
            }
        }
    }

}
