/*
 * Opens the store list for a city row tapped in the distributed-area list. Only SubArea rows
 * navigate. The route extras carry the fragment's brand id, org id and head/foot bean, together
 * with the row's full area, area name and store count.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_base.entity.AffiliatesDistributedBean;

public class AffiliatesAreaItemClick implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final AffiliatesDistributedFragment fragment;

    public AffiliatesAreaItemClick(AffiliatesDistributedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int index) {
        // The item at the tapped index can be a province row (AreaCount) as well as a city row,
        // because the adapter mixes both types; province taps fall through the instanceof check
        // and do nothing.
        Object item = baseAdapter.getData().get(index);
        if (item instanceof AffiliatesDistributedBean.AreaCount.SubArea) {
            AffiliatesDistributedBean.AreaCount.SubArea area = (AffiliatesDistributedBean.AreaCount.SubArea) item;
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/affiliates_store_list").withString("mBrandId", fragment.mBrandId).withString("mOrgId", fragment.mOrgId)
                    .withString("mFullArea", area.getFullArea()).withString("mArea", area.getArea())
                    .withObject("mHeadFootBean", fragment.mHeadFootBean).withInt("mStoreCount", area.getStoreCount()).navigation();
        }
    }
}
