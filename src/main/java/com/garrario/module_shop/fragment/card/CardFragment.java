/*
 * Lists the member cards the user holds for the current shop organisation and lets them either
 * enter a card's store or open that card's detail screen. Refresh and load-more both run the base
 * handling first and then lazyLoad, which requests the page held in the base class's page field
 * and passes the result to setData.
 */
package com.garrario.module_shop.fragment.card;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CardAdapter;
import com.garrario.module_shop.entity.card.CardListBean;
import com.garrario.module_shop.vm.CardViewModel;

import java.util.List;

public class CardFragment extends BaseListFragment<CardViewModel, CardListBean> {

    public static CardFragment getInstance() {
        return new CardFragment();
    }
    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.shop_title_card);
    }

    @Override
    protected boolean isAddTitleView() {
        // Returns the opposite of the base class default for showing the title bar.
        return !super.isAddTitleView();
    }

    @Override
    protected BaseQuickAdapter<CardListBean, BaseViewHolder> getAdapter() {
        return new CardAdapter();
    }

    private void setCardList(List<CardListBean> list) {
        // The result list goes to the base class's setData together with the argument 0.
        setData(list, 0);
    }

    @Override
    protected void refreshData(int currentType) {
        super.refreshData(currentType);
        lazyLoad();
    }
    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        lazyLoad();
    }
    @Override
    protected void lazyLoad() {
        // The orgId comes from the current shop parameters, and page comes from the base class,
        // which the super calls in refreshData and loadMoreData run before this.
        mViewModel.memberCardList(ShopParameterUtil.getShopParam().getOrgId(),page).observe(this, this::setCardList);
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        // The enter button writes the item's storeId (converted to a string) into the shop
        // parameters. It then posts a "changeShop" event with them and opens the shop main screen
        // with the same object.
        if (view.getId() == R.id.ntn_shop_enter) {
            ShopParam shopParam = ShopParameterUtil.getShopParam();
            shopParam.setStoreId(String.valueOf(getItemData().getStoreId()));
            postEventMsg("changeShop", shopParam);
            RouterUtil.navActivity("/shop/main", shopParam);
        } else if (view.getId() == R.id.layout_card) {
            // A tap on the card body pushes CardVipFragment with the item's store id, brand logo
            // and card background, so that screen can show the images before its own details
            // request returns.
            start(CardVipFragment.getInstance(String.valueOf(getItemData().getStoreId()),
                    getItemData().getBrandLogo(),
                    getItemData().getCardBackgroud()));
        }
    }
}
