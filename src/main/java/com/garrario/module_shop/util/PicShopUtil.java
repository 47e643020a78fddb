/*
 * Looks up a page header image URL by business type. It asks the top activity's ShopMainViewModel
 * for the page's pictures and sets the URL of the first entry with a matching type into a new
 * LiveData, which the caller observes.
 */
package com.garrario.module_shop.util;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_shop.entity.home.ShopPicInfo;
import com.garrario.module_shop.vm.ShopMainViewModel;

import java.util.List;

public class PicShopUtil {

    /**
     * These codes are compared with ShopPicInfo.getBizType() to choose each header image.
     */
    public static final int PIC_MY = 21;//会员中心头部
    public static final int PIC_HELP = 22;//帮助列表界面头部
    public static final int PIC_ORDER = 23;//会员订单界面头部
    public static final int PIC_ADDRESS = 24;//收货地址列表界面头部


    public static MutableLiveData<String> getPic(String pageType, int type) {
        MutableLiveData<String> picUrl = new MutableLiveData<>();

        // The cast throws ClassCastException unless the top activity is a FragmentActivity. The
        // ViewModel and the observer are both tied to that activity.
        FragmentActivity topActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        ShopMainViewModel viewModel = ViewModelProviders.of(topActivity).get(ShopMainViewModel.class);
        viewModel.shopPagePics(pageType).observe(topActivity, new Observer<List<ShopPicInfo>>() {
            @Override
            public void onChanged(List<ShopPicInfo> shopPicInfos) {
                // 取第一个类型匹配的图片地址，没有则为空串
                String value = "";
                for (ShopPicInfo shopPicInfo : shopPicInfos) {
                    if (shopPicInfo.getBizType() == type) {
                        value = shopPicInfo.getPicUrl();
                        break;
                    }
                }
                // Runs on every emission from the source, so picUrl can change more than once.
                picUrl.setValue(value);
            }
        });

        return picUrl;
    }


}
