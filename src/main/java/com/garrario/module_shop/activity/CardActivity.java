/*
 * Hosts one member-card screen chosen by the injected mode. Mode 2 shows a MemberCardFragment
 * configured from the ShopParam. Mode 3 shows a MemberRegisterFragment that receives the store id,
 * brand id and store name as bundle arguments, and any other value loads no fragment. Afterwards,
 * if the shared base style asks for a background, the content root is made transparent and the
 * style's background image is loaded into it. parameter is saved to and restored from the
 * instance-state bundle as Gson JSON.
 */
package com.garrario.module_shop.activity;

import com.blankj.utilcode.util.GsonUtils;
import app.attrs.AppUtils;
import app.base.BaseActivity;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.member.MemberCardFragment;
import app.shop.member.MemberRegisterFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ShopParam;

@Route(path = "/shop/card")
public class CardActivity extends BaseActivity {
    @Autowired
    public ShopParam parameter;
    @Autowired
    public int mode;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        switch (mode) {
            case 2:
                // The card fragment receives its values by direct field assignment rather than
                // through arguments, so they are set before the fragment is loaded.
                MemberCardFragment cardFragment = new MemberCardFragment();
                cardFragment.shopParam = parameter;
                cardFragment.storeId = parameter.getStoreId();
                cardFragment.backgroundUrl = parameter.getCardBackgroud();
                loadRootFragment(io.rong.recognizer.R.id.container_fragment, cardFragment);
                break;

            case 3:
                String brandId = parameter.getBrandId();
                String storeId = parameter.getStoreId();
                String storeName = parameter.getStoreName();
                MemberRegisterFragment registerFragment = new MemberRegisterFragment();
                // Store id and brand id go in through the helper and store name is added
                // afterwards, so the fragment gets all three keys.
                Bundle bundle = app.util.AppUtils.createBundleWithStrings("storeId", storeId, "brandId", brandId);
                bundle.putString("storeName", storeName);
                registerFragment.setArguments(bundle);
                loadRootFragment(io.rong.recognizer.R.id.container_fragment, registerFragment);
                break;

            // Any other mode, including 0 when no extra was passed, leaves the container empty.
            default:
        }

        BaseStyleBean style = AppUtils.sBaseStyle;
        if (style != null && style.isBackground()) {
            String background = AppUtils.sBaseStyle.getBackground();
            Drawable drawable = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
            ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackground(group);
            ViewBackgroundHelper.loadBackgroundImage(group, background);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initStatusBar(View statusBarView) {
        super.initStatusBar(statusBarView);
        // The status bar placeholder is hidden after the base setup, so this screen is drawn
        // without it.
        statusBarView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);
    }

    @Override
    public int getContentLayout() {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }
}
