/*
 * Shows one subject's page: a banner and a "相关单品" heading above a two-column staggered grid of
 * products that supports refresh and load-more. The subject arrives as JSON in the fragment
 * arguments and is parsed in onCreate. lazyLoad starts two independent requests: one for the
 * subject detail, which builds the header rows, and one for a product page. The header reaches the
 * list either by insertion at position 0 or by being prepended in setData, and binders render each
 * row by its class.
 */
package com.garrario.module_shop.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.adapter.binder.home.CommodityBinder;
import com.garrario.module_shop.adapter.binder.subject.SubjectBannerBinder;
import com.garrario.module_shop.adapter.binder.subject.SubjectTitleBinder;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.home.SubjectBean;
import com.garrario.module_shop.entity.home.SubjectDetailBean;
import com.garrario.module_shop.view.StaggeredDividerItemDecoration;
import com.garrario.module_shop.vm.ShopMainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：主题
 */
public class SubjectFragment extends BaseListBinderFragment<ShopMainViewModel> {
    /**
     * Header rows: a BannnerType holding the banner list, then the heading string. Stays null
     * until the detail response arrives.
     */
    private List<Object> mHeadData;

    private SubjectBean mSubjectBean;

    public static SubjectFragment getInstance(SubjectBean bean) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this key back, so the fragment must be built through getInstance.
        bundle.putString("SubjectBean", GsonUtils.toJson(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Parsed before super.onCreate, so mSubjectBean is set before any base-class code run
        // during that call.
        mSubjectBean = GsonUtils.fromJson(getArguments().getString("SubjectBean"),SubjectBean.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Both requests run independently and either may answer first, so the header is both
        // inserted here and checked for in setData.
        mViewModel.indexSubjectDetail(mSubjectBean.getSubjectId()).observe(this, new Observer<SubjectDetailBean>() {
                    @Override
                    public void onChanged(SubjectDetailBean detailBean) {
                        mHeadData = new ArrayList<>();
                        ViewTypeEnum.BannnerType type = new ViewTypeEnum.BannnerType();
                        type.setListData(detailBean.getBannerVos());
                        mHeadData.add(type);
                        // String rows use SubjectTitleBinder, and setData looks for this exact
                        // text to tell whether the header is already present.
                        mHeadData.add("相关单品");
                        mAdapter.addData(0,mHeadData);
                    }
                });
        requestProduct();
    }

    private void requestProduct() {
        // Sends whatever value the inherited page field holds at the moment of the call.
        mViewModel.indexSubjectProductDetail(mSubjectBean.getSubjectId(),page).observe(this, new Observer<PageRecordList<HomeProductBean>>() {
                    @Override
                    public void onChanged(PageRecordList<HomeProductBean> pageRecordList) {
                        setData(pageRecordList.getRecordList());
                    }
                });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The request follows super, so it uses any page state the base class sets there.
        super.onRefresh(refreshLayout);
        requestProduct();


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestProduct();
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter mAdapter) {
        // Rows are matched to binders by class: the banner wrapper, any String, and product beans.
        mAdapter.addItemBinder(ViewTypeEnum.BannnerType.class,new SubjectBannerBinder())
                .addItemBinder(String.class,new SubjectTitleBinder())
                .addItemBinder(HomeProductBean.class, new CommodityBinder());
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Adds a new decoration on every call of this method.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(),15,2));
        return staggeredGridLayoutManager;
    }

    @Override
    protected String getContentTitle() {
        return mSubjectBean.getTitle();
    }

    @Override
    protected boolean isAddTitleView() {
        // Returns the opposite of the base default.
        return !super.isAddTitleView();
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void setData(List data) {
        // The header is prepended only if the list lacks the heading text, the header has been
        // built, and action is 0 or 1. For example, if the detail arrives first and a product page
        // follows with action 0, the list becomes banner, heading, then products.
        if (!data.contains("相关单品") && mHeadData != null && (action == 0 || action == 1)) {
            data.addAll(0,mHeadData);
        }
        super.setData(data);
    }
}
