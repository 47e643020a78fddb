/*
 * Turns a distributed-count response into the fragment's UI. It writes the total store count into
 * the header text and flattens each province, followed by its cities, into one list for the
 * two-type adapter. Whether or not data arrived, it then requests the brand's logo info when a
 * brand id is set, and FragmentHeadFootObserver receives the result.
 */
package app.home.affiliates;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.AffiliatesDistributedBean;

import java.util.ArrayList;
import java.util.List;

public class AffiliatesDistributedObserver implements Observer {
    public final AffiliatesDistributedFragment fragment;

    public AffiliatesDistributedObserver(AffiliatesDistributedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A null value skips the UI update but still falls through to the logo request below.
        AffiliatesDistributedBean bean = (AffiliatesDistributedBean) o;
        if (bean != null) {
            int storeCount = bean.getCount();
            // The total text comes from a format resource, with the store count as its only
            // argument.
            String total = String.format(com.xuexiang.xui.utils.ResUtils.getString(R.string.affiliates_store_total_format), Integer.valueOf(storeCount));
            fragment.storeTotalView.setText(total);
            // Flatten provinces and their cities into one list
            ArrayList<Object> items = new ArrayList<>();
            List<AffiliatesDistributedBean.AreaCount> areaCounts = bean.getAreaCount();
            if (areaCounts != null) {
                // The resulting order is each province followed by its cities. For example, A with
                // a1 and a2, then B with b1, gives [A, a1, a2, B, b1]. Null provinces and null
                // cities are skipped.
                for (int i = 0; i < areaCounts.size(); i++) {
                    AffiliatesDistributedBean.AreaCount areaCount = areaCounts.get(i);
                    if (areaCount != null) {
                        items.add(areaCount);
                        List<AffiliatesDistributedBean.AreaCount.SubArea> subAreas = areaCount.getSubArea();
                        int subAreaSize = subAreas.size();
                        for (int j = 0; j < subAreaSize; j++) {
                            AffiliatesDistributedBean.AreaCount.SubArea subArea = subAreas.get(j);
                            if (subArea != null) {
                                // The last city of each province hides its divider; with 3 cities,
                                // only index 2 gets false. If that last entry is null, no city in
                                // the province has its divider turned off.
                                if (subAreaSize - 1 == j) {
                                    subArea.setShowDivider(false);
                                }
                                items.add(subArea);
                            }
                        }
                    }
                }
            }
            // setList replaces the adapter's whole list with the flattened rows.
            fragment.areaAdapter.setList(items);
        }
        // This runs on every change, including a null value.
        if (!TextUtils.isEmpty(fragment.mBrandId)) {
            fragment.viewModel.getBrandLogoInfo(fragment.mPrivateDomain, fragment.mBrandId).observe(fragment, new FragmentHeadFootObserver(fragment));
        }
    }
}
