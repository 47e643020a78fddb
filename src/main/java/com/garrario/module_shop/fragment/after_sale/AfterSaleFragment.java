/*
 * Paged list screen for after-sale items, fixed to one of two modes by the "type" argument. Mode 0
 * shows apply entries and any other value shows record entries. The mode is read in onCreate,
 * picks which binder is registered, and picks which view-model call lazyLoad observes. Each load
 * result is passed to setListData, which builds the rows, together with the has-more flag, for
 * setData.
 */
package com.garrario.module_shop.fragment.after_sale;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.adapter.SpaceItemBinder;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.adapter.binder.after_sale.AfterSaleApplyBinder;
import com.garrario.module_shop.adapter.binder.after_sale.AfterSaleRecordBinder;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;
import com.garrario.module_shop.vm.AfterSaleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 售后列表Fragment
 */
public class AfterSaleFragment extends BaseListBinderFragment<AfterSaleViewModel> {
  /**
   * Set once in onCreate from the arguments. Every later branch depends on it.
   */
  private int mType;


  /**
   * Creating the fragment through this method is what supplies the arguments onCreate reads.
   * Without them, getArguments returns null.
   */
  public static AfterSaleFragment getInstance(int type) {
    AfterSaleFragment fragment = new AfterSaleFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setListData(PageRecordList afterSaleApplyListBeans) {
    List<Object> data = new ArrayList<>();
    // 顶部间隔，由 SpaceItemBinder 显示
    data.add("space");
    // The row type added here has to match the binder registered in addItemBinder for the same
    // mode.
    if (mType == 0) {
      //申请售后
      AfterSaleApplyListBean afterSaleApplyListBean = new AfterSaleApplyListBean();
      afterSaleApplyListBean.setOrderSn("12224555");
      afterSaleApplyListBean.setProductPic("sas");
      afterSaleApplyListBean.setProductName("申请售后申请售后申请售后申请售后申请售后");
      afterSaleApplyListBean.setProductPrice(100.00);
      afterSaleApplyListBean.setProductAttr("申请售后粉色；XXS");
      afterSaleApplyListBean.setProductQuantity("10");
      data.add(afterSaleApplyListBean);
    } else {
      //售后记录
      AfterSaleRecordListBean afterSaleRecordListBean = new AfterSaleRecordListBean();
      afterSaleRecordListBean.setAftersalesSn("44543212");
      afterSaleRecordListBean.setProductPic("ss");
      afterSaleRecordListBean.setRealAmount(100.10);
      afterSaleRecordListBean.setProductName("申请记录申请记录申请记录申请记录申请记录");
      afterSaleRecordListBean.setProductQuantity("10");
      afterSaleRecordListBean.setId("11");
      data.add(afterSaleRecordListBean);
    }
    // Paging continues according to the response's has-more flag.
    setData(data, afterSaleApplyListBeans.getHasMore());
  }


  @Override
  protected void addItemBinder(BaseBinderAdapter adapter) {
    // Any String item in the data renders through this binder, not just "space".
    adapter.addItemBinder(String.class, new SpaceItemBinder());
    if (mType == 0) {
      adapter.addItemBinder(AfterSaleApplyListBean.class, new AfterSaleApplyBinder());
    } else {
      adapter.addItemBinder(AfterSaleRecordListBean.class, new AfterSaleRecordBinder());
    }

  }

  @Override
  protected int bgColor() {
    return bgGrayColor();
  }

  @Override
  protected void lazyLoad() {
    // Each call registers a new observer on the returned LiveData, with this fragment as lifecycle
    // owner. The request uses the inherited page field.
    if (mType == 0) {
      mViewModel.afterSalesApplyList(page).observe(this, AfterSaleFragment.this::setListData);
    } else {
      mViewModel.afterSalesRecordList(page).observe(this, AfterSaleFragment.this::setListData);

    }
  }

  /**
   * The base class handles the page change first, then the list for the current mode is loaded
   * again.
   */
  @Override
  protected void loadMoreData(int page) {
    super.loadMoreData(page);
    lazyLoad();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mType = getArguments().getInt("type");
  }

  /**
   * Same order as loadMoreData: the base class runs first, then lazyLoad refetches.
   */
  @Override
  protected void refreshData(int page) {
    super.refreshData(page);
    lazyLoad();
  }
}
