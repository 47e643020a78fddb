/*
 * Shows search results as a three-column staggered grid and pages them through the view model's
 * brand search, with a "no more data" footer and a configurable tail footer read from SPUtils.
 * Rows arrive in two ways: a host pushes a complete list through setPageData, or refreshData and
 * loadMoreData request a page whose result goes to handleSearchResult. Pushed lists that arrive
 * before initContentView are held and applied once the view exists. A
 * "refresh_enterprise_by_trade" event changes the request's biz type and reloads. Tapping a row
 * posts an OrgParam event and then jumps to the shop.
 */
package com.garrario.module_home.fragment.search;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.util.bussiness.JumpGuideUtil;
import com.garrario.module_base.view.widget.HeightFixWidthWrapImageView;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.enterprise.SearchOrgAdapter;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.entity.enterprise.PostParam;
import com.garrario.module_home.fragment.EnterpriseFragment;
import com.garrario.module_home.vm.enterprise.EnterpriseViewModel;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTabFragment extends BaseListFragment<EnterpriseViewModel, SearchItemBean> {

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // refreshByTrade casts the payload to String and writes into param, so the event must
        // carry a String and setParam must already have run.
        getEventMsg("refresh_enterprise_by_trade", this::refreshByTrade);
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        // The grid uses three columns that scroll vertically, with item prefetch turned off.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        // Building the layout manager also gives the RecyclerView 10dp of horizontal padding on
        // each side.
        int allw_dp = DensityUtils.dp2px(10);
        int alll_dp = DensityUtils.dp2px(10);
        mRecyclerView.setPadding(allw_dp, 0, alll_dp, 0);
        return staggeredGridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter<SearchItemBean, BaseViewHolder> getAdapter() {
        // Creating the adapter also replaces mOrgParam with a new empty OrgParam.
        mOrgParam = new OrgParam();
        setEnable(true, false);
        return new SearchOrgAdapter();
    }

    /**
     * Views of the tail footer are looked up once in initContentView; setFooterView only toggles
     * their visibility and content.
     */
    View footerView;
    HeightFixWidthWrapImageView iv_pic_mode;
    HeightFixWidthWrapImageView iv_logo;
    TextView tv_content0;
    TextView tv_content1;
    TextView tv_content2;

    View vDivider;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // This is set before the held list is replayed below, so from here on setPageData applies
        // lists directly instead of storing them.
        isViewInitDone = true;
        ViewGroup.LayoutParams layoutParams=new LinearLayout.LayoutParams(Constants.myDeviceWith,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer is inflated without a parent; setFooterView later attaches it to the adapter
        // as a footer.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.home_shop_item_binder_foot_main, null);
        LogUtils.e("initContentView", "initContentView:::::" + footerView.getWidth());
        iv_pic_mode = footerView.findViewById(R.id.iv_pic_mode);
        iv_logo = footerView.findViewById(R.id.iv_logo);
        tv_content0 = footerView.findViewById(R.id.tv_content0);
        tv_content1 = footerView.findViewById(R.id.tv_content1);
        tv_content2 = footerView.findViewById(R.id.tv_content2);
        vDivider = footerView.findViewById(R.id.v_divider);
        // On this first call the adapter has no footer yet, so setFooterView only attaches the
        // footer view and does not style it.
        fillFooter();
        // This applies a list that setPageData received before the view existed, using the mode
        // stored with it.
        if (missSetPageData) {
            setPageData(dataList, mode);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onLineShowListener != null) {
                    // canScrollVertically(-1) is true when the list can still move toward its top,
                    // so the listener learns whether the list has left its first row.
                    onLineShowListener.onLineShow(recyclerView.canScrollVertically(-1));
                }
            }
        });
    }

    private void fillFooter() {
        SPUtils spUtils = SPUtils.getInstance();
        // Any type other than 1, including the default 3, selects the logo-and-text layout; a bold
        // flag of 1 means bold, any other value means normal.
        int type = spUtils.getInt("pubTailFileType", 3);
        String pic = spUtils.getString("pubTailPic");
        String con0 = spUtils.getString("pubTailContent0");
        String con1 = spUtils.getString("pubTailContent1");
        String con2 = spUtils.getString("pubTailContent2");
        int bold0 = spUtils.getInt("pubTailBold0", 0);
        int bold1 = spUtils.getInt("pubTailBold1", 0);
        int bold2 = spUtils.getInt("pubTailBold2", 0);
        setFooterView(type, pic, con0, con1, con2, bold0, bold1, bold2);
    }

    private OrgParam mOrgParam;
    private EnterpriseFragment.OnLineShowListener onLineShowListener;

    public void setOnLineShowListener(EnterpriseFragment.OnLineShowListener onLineShowListener) {
        this.onLineShowListener = onLineShowListener;
    }

    /**
     * Lets the host get the same top-of-list state as the scroll listener, without waiting for a
     * scroll.
     */
    public void initLine() {
        if (onLineShowListener != null) {
            onLineShowListener.onLineShow(mRecyclerView.canScrollVertically(-1));
        }
    }

    /**
     * Together these buffer the latest pushed list and its mode until the view is ready; mode also
     * decides whether handleSearchResult filters results.
     */
    private boolean isViewInitDone = false;
    private boolean missSetPageData = false;
    private List<SearchItemBean> dataList = new ArrayList<>();
    private EnterpriseFragment.ViewMode mode = EnterpriseFragment.ViewMode.LIST;

    /**
     * A null list is ignored and keeps the previous data. A non-null list replaces the rows and
     * resets page to 1.
     */
    public void setPageData(List<SearchItemBean> list, EnterpriseFragment.ViewMode mode) {
        if (list == null) return;
        dataList = list;
        this.mode = mode;
        if (!isViewInitDone) {
            missSetPageData = true;
            return;
        } else {
            missSetPageData = false;
        }
        // The "no more data" footer is detached, because a pushed list starts paging over.
        if (null != linearLayout) {
            mAdapter.removeFooterView(linearLayout);
        }
        mAdapter.setList(list);
        page = 1;
        if (list.size() == 0) {
            getStatusView().showEmpty();
        }
        if (list.size() > 0) {
            getStatusView().showContent();
        }
        // Only a full page of exactly 15 rows turns load-more on; with 14 rows, the existing
        // load-more state is left as it was.
        if (list.size() == 15) {
            setEnableLoadMore(true);
        }
        // The tail footer is hidden in SEARCH mode and shown in every other mode.
        if (mode == EnterpriseFragment.ViewMode.SEARCH) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    public void setFooterView(int previewStyle, String pubTailPic, String pubTailContent0, String pubTailContent1, String pubTailContent2,
                              int pubTailFont0, int pubTailFont1, int pubTailFont2) {
        // When the adapter exists and has no footers, this branch only attaches footerView at
        // index 1 and returns without styling. Styling runs only when a footer already exists or
        // the adapter is null.
        if (null != mAdapter && mAdapter.getFooterLayoutCount() == 0) {
            mAdapter.addFooterView(footerView, 1);
        } else {
            // style 1 shows a single picture, anything else shows logo and text lines
            if (1 == previewStyle) {
                vDivider.setVisibility(View.GONE);
                if (null != iv_pic_mode) {
                    iv_pic_mode.setVisibility(View.VISIBLE);
                }
                // In picture mode the image is loaded into iv_pic_mode; the logo mode below loads
                // the same URL into iv_logo.
                Glide.with(getContext()).load(pubTailPic).into(iv_pic_mode);
                if (null != iv_logo) {
                    iv_logo.setVisibility(View.GONE);
                }
                if (null != tv_content0) {
                    tv_content0.setVisibility(View.GONE);
                }
                if (null != tv_content1) {
                    tv_content1.setVisibility(View.GONE);
                }
                if (null != tv_content2) {
                    tv_content2.setVisibility(View.GONE);
                }
            } else {
                if (null != iv_pic_mode) {
                    iv_pic_mode.setVisibility(View.GONE);
                }
                vDivider.setVisibility(View.VISIBLE);
                if (null != iv_logo) {
                    iv_logo.setVisibility(View.VISIBLE);
                }
                Glide.with(getContext()).load(pubTailPic).into(iv_logo);
                if (null != tv_content0) {
                    // Each text line is shown only when its text is non-empty. It is bold when its
                    // flag equals 1; for example, pubTailFont0 = 1 selects DEFAULT_BOLD.
                    if (!pubTailContent0.isEmpty()) {
                        tv_content0.setVisibility(View.VISIBLE);
                        tv_content0.setTypeface(pubTailFont0 == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        tv_content0.setText(pubTailContent0);
                    } else {
                        tv_content0.setVisibility(View.GONE);
                    }
                }
                if (null != tv_content1) {
                    if (!pubTailContent1.isEmpty()) {
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content1.setTypeface(pubTailFont1 == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        tv_content1.setText(pubTailContent1);
                    } else {
                        tv_content1.setVisibility(View.GONE);
                    }
                }
                if (null != tv_content2) {
                    if (!pubTailContent2.isEmpty()) {
                        tv_content2.setVisibility(View.VISIBLE);
                        tv_content2.setTypeface(pubTailFont2 == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        tv_content2.setText(pubTailContent2);
                    } else {
                        tv_content2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public static SearchTabFragment getInstance() {
        return new SearchTabFragment();
    }

    /**
     * Holds the search request: loadMoreData sends nothing while it is null, and
     * handleSearchResult reads its keyword.
     */
    private PostParam param;

    public void setParam(PostParam param) {
        this.param = param;
    }

    private int pageType = 0;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * The "no more data" footer, created on first use by noMoreData, removed by setPageData and
     * hidden by refreshData.
     */
    private LinearLayout linearLayout;
    /**
     * A null response ends paging. In SEARCH mode, rows with id -1 are dropped first. On page 1
     * the list is cleared. With no keyword, or after page 1, every row is appended; otherwise
     * processData adds rows only up to the first id -1.
     */
    private void handleSearchResult(SearchItemList searchItemList) {
        if (searchItemList == null){
            noMoreData();
            return;
        }
        List<SearchItemBean> dataList = searchItemList.getRecordList();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Example: ids [5, -1, 7] in SEARCH mode become [5, 7]. Outside SEARCH mode with a keyword
        // on page 1, processData keeps only [5].
        if (mode == EnterpriseFragment.ViewMode.SEARCH) {
            List<SearchItemBean> filter = new ArrayList<>();
            if (dataList != null) {
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    SearchItemBean bean = dataList.get(i);
                    if (bean.getId() != -1) {
                        filter.add(bean);
                    }
                }
            }
            dataList = filter;
        }
        if (dataList.size() > 0) {
            if (page == 1) {
                mAdapter.setList(new ArrayList<>());
            }
            if (TextUtils.isEmpty(param.getKeyword()) || page > 1) {
                getStatusView().showContent();
                mAdapter.addData(dataList);
            } else {
                processData(dataList);
            }
        } else {
            // An empty later page adds nothing, but an empty first page clears the list and shows
            // the empty state through processData.
            if (page == 1) {
                mAdapter.setList(new ArrayList<>());
                processData(dataList);
            }
        }
        // The size check counts rows after filtering, so a 15-row page with one -1 row counts as
        // 14 and ends paging.
        if (dataList.size() < 15) {
            noMoreData();
        } else {
            setEnableLoadMore(true);
        }
    }

    /**
     * Turns load-more off and attaches the footer only when it has no parent, so repeated calls
     * never add it twice.
     */
    private void noMoreData() {
        setEnableLoadMore(false);
        if (linearLayout == null) {
            linearLayout = new LinearLayout(getContext());
            TextView textView = new TextView(getContext());
            textView.setText(R.string.home_no_more_data);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dp2px(50));
            linearLayoutParams.topMargin = DensityUtils.dp2px(10);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(textView, linearLayoutParams);
        }
        // The message stays hidden on page 1, so a result that fits on one page shows no "no more
        // data" line.
        linearLayout.setVisibility(page <= 1 ? View.GONE : View.VISIBLE);
        if (linearLayout.getParent() == null) {
            mAdapter.addFooterView(linearLayout, 0);
        }
    }


    /**
     * Copies rows up to, but not including, the first row whose id is -1; for example, ids [3, 4,
     * -1, 9] give [3, 4]. If nothing is left, the empty state is shown.
     */
    private void processData(List<SearchItemBean> dataList) {
        List<SearchItemBean> temp = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SearchItemBean item = dataList.get(i);
            boolean noMoreData = item.getId() == -1L;
            if (noMoreData) {
                break;
            }
            temp.add(item);
        }
        if (temp.size() > 0) {
            getStatusView().showContent();
            mAdapter.addData(temp);
        } else {
            getStatusView().showEmpty();
        }
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemClick(adapter, view, position);
        SearchItemBean currentItem = getItemData();
        // Rows without an orgId do not react to a tap.
        if (currentItem.getOrgId() == null) return;
        toShop(currentItem);
    }

    private void refreshByTrade(Object tradeCode) {
        String currentTradeItem = (String) tradeCode;
        param.setBizType(currentTradeItem);
        LogUtils.e("refresh_enterprise_by_trade:::::SearchTabFragment:::::id:::::" + tradeCode);
        // retryData comes from the base class; it is expected to reload using the updated biz
        // type.
        retryData();
    }

    @Override
    protected void loadMoreData(int refreshType) {
        super.loadMoreData(refreshType);
        if (param != null) {
            // The request's page index is taken from the current page counter, and the reply is
            // observed with this fragment as the lifecycle owner.
            param.setPageIndex(page);
            mViewModel.postSearchBrandData(param).observe(this, this::handleSearchResult);
        }
    }

    @Override
    protected void refreshData(int refreshType) {
        super.refreshData(refreshType);
        // page goes back to 1 and the old "no more data" line is hidden before the first page is
        // requested again.
        page = 1;
        if(null!=linearLayout) {
            linearLayout.setVisibility(View.GONE);
        }
        loadMoreData(0);
    }

    /**
     * The row id becomes the brand id as text, and forward type 1 is used. The row's
     * private-domain JSON is parsed through PrivateDomainListBean.toList three times, to get the
     * interface, shop and live domains. Certification is true only when authStatus is 0.
     */
    private void toShop(SearchItemBean currentItem) {
        JumpGuideResponse shopInfo = new JumpGuideResponse();
        shopInfo.setBrandId(currentItem.getId() + "");
        shopInfo.setOrgId(currentItem.getOrgId());
        shopInfo.setOrgName(currentItem.getOrgName());
        shopInfo.setForwardType(1);
        shopInfo.setPrivateDomain(currentItem.getPrivateDomain());
        shopInfo.setBrandLogo(currentItem.getBrandLogo());
        shopInfo.setBrandName(currentItem.getBrandName());
        shopInfo.setOrgName(currentItem.getOrgName());
        PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(currentItem.getPrivateDomain());

        String privateDomain = privateDomainListBean.getInterface();
        String shopPrivateDomain = PrivateDomainListBean.toList(currentItem.getPrivateDomain()).getShopDomain();

        String livePrivateDomian = PrivateDomainListBean.toList(currentItem.getPrivateDomain()).getLiveDomain();

        OrgParam orgParam = new OrgParam();
        orgParam.setOrgId(currentItem.getOrgId());
        orgParam.setPrivateDomainJson(currentItem.getPrivateDomain());
        orgParam.setPrivateDomain(privateDomain);
        orgParam.setBrandId(String.valueOf(currentItem.getId()));
        orgParam.setShopPrivateDomain(shopPrivateDomain);
        orgParam.setLivePrivateDomain(livePrivateDomian);
        orgParam.setCertification(currentItem.getAuthStatus() == 0);
        orgParam.setType("C");
        orgParam.setOrgName(currentItem.getOrgName());
        // The company update is posted before the jump, so listeners get the OrgParam even when
        // the jump returns false and the page stays open.
        postEventMsg("EVENT_EARLY_UPDATE_COMPANY", orgParam);
        if (JumpGuideUtil.jump(shopInfo)) {
            finish();
        }
    }

    /**
     * Returns true when the adapter holds no rows (null or empty data), so true means the list is
     * empty.
     */
    public boolean isExistData() {
        return mAdapter.getData() == null || mAdapter.getData().size() == 0;
    }

    /**
     * Removes every footer, both the tail footer and the "no more data" line.
     */
    public void clearFooter() {
        mAdapter.removeAllFooterView();
    }

}
