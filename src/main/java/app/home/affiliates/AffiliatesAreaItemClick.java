package app.home.affiliates;

import android.view.View;

import com.garrario.module_base.entity.AffiliatesDistributedBean;

/**
 * Only city rows open the store list; province rows in the same list are ignored.
 */
public class AffiliatesAreaItemClick implements a.a.a.a.a.l.b_2 {
    public final AffiliatesDistributedFragment fragment;

    public AffiliatesAreaItemClick(AffiliatesDistributedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(a.a.a.a.a.a_2<?, ?> baseAdapter, View view, int index) {
        AffiliatesDistributedFragment fragment = this.fragment;
        int defaultIndex = AffiliatesDistributedFragment.DEFAULT_INDEX;
        Object item = baseAdapter.a_5.get(index);
        if (item instanceof AffiliatesDistributedBean.AreaCount.SubArea) {
            AffiliatesDistributedBean.AreaCount.SubArea area = (AffiliatesDistributedBean.AreaCount.SubArea) item;
            // Passes brand, org, both area names, header data and the store count as route extras.
            a.d.a.a.d.a_2.b().a("/home/affiliates_store_list").withString("mBrandId", fragment.mBrandId).withString("mOrgId", fragment.mOrgId)
                    .withString("mFullArea", area.getFullArea()).withString("mArea", area.getArea())
                    .withObject("mHeadFootBean", fragment.mHeadFootBean).withInt("mStoreCount", area.getStoreCount()).navigation();
        }
    }
}
