/*
 * Builds one list of membership cards across every mall-related organization of the user, with a
 * header row before each organization's cards. requestData clears the shared list, loads the
 * organization list and then sends one card request per organization. Each reply appends that
 * organization's header and cards and resets the adapter to the whole list, so rows appear as
 * replies arrive, in arrival order. Each card is tagged with its organization's domain, id and
 * private-domain JSON. A tap on a card's child view uses those tags to register the shop domain
 * and route to the store or card page.
 */
package com.garrario.module_shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.CardBinder;
import com.garrario.module_shop.adapter.binder.ShopHeadItemBinder;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.vm.CardViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@Route(path = "/shop/card_list")
public class ShopCardListActivity extends BaseListBinderActivity<CardViewModel> {

    /**
     * Collects headers and cards from all replies; only requestData clears it.
     */
    private List<Object> dataList = new ArrayList<>();

    @Override
    protected String getContentTitle() {
        return "我的会员卡";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    private void requestData() {
        dataList.clear();
        PublishFileViewModel.getInstance(this).getUserOrgList().observe(this, userOrgList -> onUserOrgListLoaded(userOrgList));
    }

    private void onUserOrgListLoaded(UserOrgList userOrgList) {
        List<IpDomainBean> ipDomainBeans = userOrgList.getMallRelatedIp();
        LogUtils.i("我的组织列表 " + ipDomainBeans.size());
        if (ipDomainBeans.isEmpty()) {
            // With no organizations, the adapter is given null and no card requests are sent.
            setData(null);
        } else {
            for (IpDomainBean ipBean : ipDomainBeans) {
                requestListData(ipBean);
            }
        }
    }

    private void requestListData(IpDomainBean ipDomainBean) {
        // Each organization gets its own request against its own shop domain, using the inherited
        // page value.
        mViewModel.memberCardList(ipDomainBean.getShopDomain(), ipDomainBean.getOrgId(), page).observe(this, list -> onCardListLoaded(ipDomainBean, list));
    }

    private void onCardListLoaded(IpDomainBean ipDomainBean, List<CardListBean> cardListBeans) {
        // An organization with no cards adds nothing, but setData still runs with the rows
        // gathered so far.
        if (cardListBeans != null && cardListBeans.size() > 0) {
            dataList.add(ipDomainBean);
            dataList.addAll(cardListBeans);
            // The cards already in dataList are the same objects, so tagging them after they are
            // added still reaches the rows.
            for (CardListBean bean : cardListBeans) {
                bean.setShopDomain(ipDomainBean.getShopDomain());
                bean.setOrgId(ipDomainBean.getOrgId());
                bean.setPrivateDomainJson(ipDomainBean.getPrivateDomainJson());
            }
        }
        setData(dataList);
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(IpDomainBean.class, new ShopHeadItemBinder());
        adapter.addItemBinder(CardListBean.class, new CardBinder());
        adapter.setOnItemClickListener((myAdapter, view, i) -> onItemClick(myAdapter, view, i));
        // Both child ids are handled by onItemChildClick, which reads the row as a card in either
        // case.
        adapter.addChildClickViewIds(R.id.ntn_shop_enter, R.id.layout_card);
        adapter.setOnItemChildClickListener((myAdapter, view, i) -> onItemChildClick(myAdapter, view, i));
    }

    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }


    private void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CardListBean item = (CardListBean) adapter.getItem(position);
        ShopParam param = new ShopParam();
        param.setOrgId(item.getOrgId());
        param.setCardBackgroud(item.getCardBackgroud());
        param.setBrandId(item.getBrandId());
        param.setBrandLogo(item.getBrandLogo());
        // The numeric store id is passed on as a string.
        param.setStoreId(String.valueOf(item.getStoreId()));
        // The card's shop domain is registered before navigation, so later requests tagged
        // "shop_broadcast" go to that shop.
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", item.getShopDomain());
        // Private-domain fields are set only when the card carries non-empty JSON.
        if (!TextUtils.isEmpty(item.getPrivateDomainJson())) {
            param.setShopPrivateDomain(PrivateDomainListBean.toList(item.getPrivateDomainJson()).getInterface());
            param.setPrivateDomainJson(item.getPrivateDomainJson());
        }
        // The enter button opens the store's main page; the card body opens the card route with
        // the argument 2.
        if (view.getId() == R.id.ntn_shop_enter) {
            RouterUtil.navActivity1("/shop/main", param);
        } else if (view.getId() == R.id.layout_card) {
            RouterUtil.navCardActivity(param, 2);
        }
    }
}
