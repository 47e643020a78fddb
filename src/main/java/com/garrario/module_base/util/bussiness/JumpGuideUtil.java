/*
 * Routes the app by the forward type of a JumpGuideResponse. A null response or type 2 opens the
 * guide screen. Type 0 opens the main screen with an OrgParam built from the response's
 * private-domain data. Type 1 fills an OrgParam and the static Constants names, asks
 * OrgServiceProvider to enter the shop, and finishes the captured top activity once that reports
 * true. The method returns false only for type 1, where navigation ends later; every other path
 * returns true.
 */
package com.garrario.module_base.util.bussiness;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.interfaces.service.OrgServiceProvider;
import com.garrario.module_base.router.RouterUtil;

public class JumpGuideUtil {

    public static boolean jump(JumpGuideResponse jumpGuideResponse) {

        if(jumpGuideResponse == null) {
            RouterUtil.navGuideActivity();
            return true;
        }

        switch (jumpGuideResponse.getForwardType()) {
            case 0:
                OrgParam orgParam = new OrgParam();
                orgParam.setOrgId(jumpGuideResponse.getOrgId());
                orgParam.setCertification(true);
                // The private-domain value is parsed by toList, and its interface, shop and live
                // domains fill separate fields, while setPrivateDomainJson also keeps the unparsed
                // value.
                PrivateDomainListBean bean = PrivateDomainListBean.toList(jumpGuideResponse.getPrivateDomain());
                orgParam.setPrivateDomain(bean.getInterface());
                orgParam.setPrivateDomainJson(jumpGuideResponse.getPrivateDomain());
                orgParam.setShopPrivateDomain(bean.getShopDomain());
                orgParam.setLivePrivateDomain(bean.getLiveDomain());
                RouterUtil.navMainActivity(orgParam);
                return true;
            case 1:
                OrgParam orgParam1 = new OrgParam();
                orgParam1.setOrgId(jumpGuideResponse.getOrgId());
                orgParam1.setBrandId(jumpGuideResponse.getBrandId());
                // Type 1 stores the unparsed value as the private domain, where type 0 stores the
                // parsed interface domain.
                orgParam1.setPrivateDomain(jumpGuideResponse.getPrivateDomain());
                PrivateDomainListBean domainBean = PrivateDomainListBean.toList(jumpGuideResponse.getPrivateDomain());
                // When parsing gives null, the shop domain and JSON fields stay unset.
                if(domainBean!=null){
                    orgParam1.setShopPrivateDomain(domainBean.getShopDomain());
                    orgParam1.setPrivateDomainJson(jumpGuideResponse.getPrivateDomain());
                }

                // Shared static fields; each type-1 jump overwrites the values from any earlier
                // one.
                Constants.organName = jumpGuideResponse.getOrgName();
                Constants.brandName = jumpGuideResponse.getBrandName();
                Constants.brandLogo = jumpGuideResponse.getBrandLogo();
                // Captured now, so the activity finished later is the one on top at this moment,
                // even if another comes to the front before the result.
                Activity activity = ActivityUtils.getTopActivity();
                // The top activity is cast to LifecycleOwner, so it must implement that interface,
                // or a ClassCastException is thrown.
                OrgServiceProvider.get().orgIndexEnterShop(orgParam1,true).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only true finishes the activity; false leaves it open.
                        if(aBoolean){
                            activity.finish();
                        }
                    }
                });
                return false;
            case 2:
                RouterUtil.navGuideActivity();
                return true;
        }
        // Any forward type other than 0, 1 or 2 does nothing and reports true.
        return true;
    }
}
