/*
 * Lists the user's member cards, grouped under divider headers, in a recycler adapter that binds
 * divider beans and card beans to separate binders. loadCardList asks the main view model for
 * footprint data. For each brand group it finds, it posts a CardListLoadTask on a new Handler with
 * a growing delay. With no groups, it hands null to the status controller for the initial page.
 * Item clicks and child clicks on the enter-shop view and the card layout go to listener objects
 * that receive this screen.
 */
package com.garrario.module_shop.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.attrs.AppUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.viewmodel.main.MainViewModel;
import shop.ui.binder.DivideHeadBinder;
import shop.ui.binder.MemberCardBinder;
import app.shop.listener.CardListChildClickListener;
import app.shop.listener.CardListItemClickListener;
import app.shop.listener.CardListLoadTask;
import app.shop.observer.AdviserViewModel;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_shop.entity.card.CardListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/card_list")
public class CardListActivity extends BaseRecyclerAdapterFragment<AdviserViewModel> {
    public static final int defaultPosition = 0;

    public final List<Object> items = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCardList();
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        adapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new DivideHeadBinder());
        adapter.addItemBinder(CardListBean.class, new MemberCardBinder());

        adapter.setOnItemClickListener(new CardListItemClickListener(this));

        adapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.tv_enter_shop, com.pribevel.yunzhiniao.R.id.layout_card);
        adapter.setOnItemChildClickListener(new CardListChildClickListener(this));
    }

    public final void loadCardList() {
        // Clearing first means a repeated load from onInitData starts from an empty list.
        items.clear();

        MainViewModel.getInstance(this).getFootPrint("7").observe(this, new Observer<UserFootPrintInfo>() {
            @Override
            public void onChanged(UserFootPrintInfo footPrintInfo) {
                List<UserFootPrintInfo.DivideBean> brandDivide = null;
                if (footPrintInfo != null) {
                    brandDivide = footPrintInfo.getBrandDivide();
                }

                // A null footprint, a null group list and an empty list all end here, showing the
                // empty state without posting any task.
                if (brandDivide == null || brandDivide.isEmpty()) {
                    statusController.setData(null, initialPage);
                    return;
                }

                // each group is added with a short stagger
                int index = 0;
                for (UserFootPrintInfo.DivideBean item : brandDivide) {
                    // Delays grow by 120 ms per group, so three groups run at 0, 120 and 240 ms.
                    // Each Handler is bound to the looper of the thread running onChanged.
                    new Handler().postDelayed(new CardListLoadTask(CardListActivity.this, item), 120 * index);
                    index++;
                }
            }
        });
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_mine_vip_card);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.updateShopDomain();
    }

    @Override
    public void onInitData() {
        loadCardList();
    }
}
