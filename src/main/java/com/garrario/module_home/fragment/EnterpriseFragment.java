/*
 * Runs a two-tab enterprise and brand search page whose header views live in the hosting
 * EnterpriseSearchActivity. Each search builds a fresh PostParam from the keyword, the current tab
 * and the trade id, posts it through the view model, and hands the returned records to the
 * SearchTabFragment of the current tab. LIST mode shows the tab bar, allows paging and sends brand
 * and trade filters. SEARCH mode hides the tab bar, locks paging and clears both filters. Footer
 * settings are fetched once at startup, saved with SPUtils, then read back to fill both tabs'
 * footers once per search.
 */
package com.garrario.module_home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.garrario.module_base.base.BaseMultipleStatusFragment;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.interfaces.service.OrgApplyService;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.enterprise.EnterpriseSearchActivity;
import com.garrario.module_home.activity.register_merchant.util.MyViewPager;
import com.garrario.module_home.adapter.ListFragmentsPagerAdapter;
import com.garrario.module_home.data.pojo.PublicFooter;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.entity.enterprise.PostParam;
import com.garrario.module_home.fragment.search.SearchTabFragment;
import com.garrario.module_home.vm.enterprise.EnterpriseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 查询企业或品牌
 */
public class EnterpriseFragment extends BaseMultipleStatusFragment<EnterpriseViewModel> implements View.OnClickListener {

    private RelativeLayout listTitleRelativeLayout;
    private RelativeLayout noResultRelativeLayout;
    private LinearLayout searchTitleLinearLayout;
    private MyViewPager viewPager;
    private AppBarLayout titleLine;
    private EditText mEditText;
    private TextView frag_enterprise_text_home, frag_enterprise_text_inter;
    private LinearLayout frag_enterprise_lin;
    private ImageView backImageButton;

    private int brandType = 1;                        //  类别：当前标签页序号 + 1
    /**
     * Replaced by the "refresh_enterprise_by_trade" event, and used as bizType only for
     * empty-keyword LIST searches.
     */
    private String tradeId = "0";                       //  行业ID："0" 时使用已保存的行业ID

    /**
     * Chooses which SearchTabFragment receives results, empty-data checks and footer clearing.
     */
    private int tabIndex = 0;                         //  当前标签页
    /**
     * Starts as LIST, so the first load shows the tab bar and sends the tab's brand type.
     */
    private ViewMode mode = ViewMode.LIST;            //  视图模式
    private int pageMode = 0;                         //  页面类型：0 时不显示返回键

    /**
     * Index 0 is the first tab and index 1 the second; setCurrentState and brandType rely on this
     * order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(2);
    /**
     * Replaced by decorateParam on every search, and the same instance is handed to both tabs.
     */
    private PostParam mParam;

    /**
     * When true, useSearchData drops records whose id is -1. setViewMode sets it per mode, and
     * searchByKeyword forces it true even in LIST mode.
     */
    private boolean filterSearchResult = false;
    /**
     * Reset before each search so that fillFooterView runs once after the next result arrives.
     */
    private boolean hasFillFoot = false;

    //*************************保存底部设置***********************************
    public static final String KEY_PUB_TAIL_FILE_TYPE = "pubTailFileType";      //  底部广告类型
    //**********************************************************************

    //******************************枚举***************************************
    public enum ViewMode {
        /**
         * LIST is tab browsing with filters; SEARCH is keyword entry with the tab bar hidden.
         */
        LIST,
        SEARCH,
    }

    //***********************接口*********************
    public interface OnLineShowListener {
        /**
         * Called by a SearchTabFragment; here it only toggles the header elevation.
         */
        void onLineShow(boolean isShow);
    }

    //***************************************************
    @Override
    protected int getMultipleChildLayout() {
        return R.layout.home_fragment_enterprise_search;
    }

    /**
     * Order matters: views are found before the listener and view mode use them, and pageMode is
     * read before initFragments passes it to the tabs. The parameter field must be set before this
     * runs, since its view type is read here.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // Views found through getActivity() belong to the host activity's layout; getViewById
        // finds views in this fragment's own layout.
        searchTitleLinearLayout = getActivity().findViewById(R.id.linearLayout_search_title);
        listTitleRelativeLayout = getActivity().findViewById(R.id.relativeLayout_list_title);
        noResultRelativeLayout = (RelativeLayout) getViewById(R.id.relativeLayout_no_result);

        viewPager = (MyViewPager) getViewById(R.id.viewPager);
        mEditText = getActivity().findViewById(R.id.edit_search);
        titleLine = (AppBarLayout)getViewById(R.id.line_interval);

        frag_enterprise_text_home = (TextView) getActivity().findViewById(R.id.frag_enterprise_text_home);
        frag_enterprise_text_home.setOnClickListener(this);
        frag_enterprise_text_inter = (TextView) getActivity().findViewById(R.id.frag_enterprise_text_inter);
        frag_enterprise_text_inter.setOnClickListener(this);
        frag_enterprise_lin = (LinearLayout) getActivity().findViewById(R.id.frag_enterprise_lin);

        getActivity().findViewById(R.id.tv_cancel).setOnClickListener(this);

        mParam = new PostParam();

        // From here on, every edit of the search box, including setText calls, starts a keyword
        // search.
        initListener();

        pageMode = parameter.getViewType();

        backImageButton = getActivity().findViewById(R.id.imageButton_back);
        backImageButton.setOnClickListener(this);
        // For example, pageMode 0 hides the back button, and any other value shows it.
        backImageButton.setVisibility(pageMode == 0 ? View.GONE : View.VISIBLE);

        getActivity().findViewById(R.id.imageView_org_apply).setOnClickListener(this);

        setViewMode(mode);          //  隐藏搜索框
        searchFooterDataAndSave();
        initFragments();

        // Initial load: the keyword is empty and the mode is LIST, so brandType is "1" and bizType
        // comes from tradeId or the saved trade id.
        searchByEmpty();

        // The first event switches to SEARCH mode; later events search by the typed keyword.
        getEventMsg("SEARCH_ENTERPRISE", o -> onSearchEvent(o));
    }

    //*************************初始化*******************************************
    private void initFragments() {
        mFragmentList.add(SearchTabFragment.getInstance());
        mFragmentList.add(SearchTabFragment.getInstance());


        ((SearchTabFragment) mFragmentList.get(0)).setOnLineShowListener(new OnLineShowListener() {
            @Override
            public void onLineShow(boolean isShow) {
                // Elevation is 10 while the tab reports that its line should show, and 0
                // otherwise.
                titleLine.setElevation(isShow ? 10 : 0);
            }
        });

        ((SearchTabFragment) mFragmentList.get(1)).setOnLineShowListener(new OnLineShowListener() {
            @Override
            public void onLineShow(boolean isShow) {
                titleLine.setElevation(isShow ? 10 : 0);

            }
        });

        ((SearchTabFragment) mFragmentList.get(0)).setPageType(pageMode);
        ((SearchTabFragment) mFragmentList.get(1)).setPageType(pageMode);

        ListFragmentsPagerAdapter adapter = new ListFragmentsPagerAdapter(getChildFragmentManager(), 1, mFragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // setCurrentState also re-styles the tab buttons, returns to LIST mode and
                // reloads. Its setCurrentItem call targets the page that is already selected.
                setCurrentState(i);
                ((SearchTabFragment) mFragmentList.get(i)).initLine();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The search runs only in afterTextChanged, so each change posts a new request.
     */
    private void initListener() {
        //  文本变化监听
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchByKeyword();
            }
        });
    }

    /**
     * The event payload must be a String, or the cast throws ClassCastException; the new id
     * applies from the next LIST search.
     */
    private void updateTradeId(Object msg) {
        tradeId = (String) msg;
    }

    /**
     * 收到搜索消息
     */
    private void onSearchEvent(Object msg) {
        // The message content is ignored; every event behaves like a tap on search.
        onClickSearch();
    }

    /**
     * 点击搜索：未在搜索模式时进入搜索模式，否则按关键字搜索
     */
    private void onClickSearch() {
        // The first call enters SEARCH mode and loads with an empty keyword; later calls search by
        // the typed text.
        if (ViewMode.SEARCH == mode) {
            //  已经在搜索页面，则进行搜索
            searchByKeyword();
        } else {
            showKeyboard(mEditText);

            mode = ViewMode.SEARCH;
            //  禁止滑动
            viewPager.setScanScroll(false);

            setViewMode(mode);

            // mode is already SEARCH here, so the request carries empty brandType and bizType.
            searchByEmpty();
        }
    }

    /**
     * The panel depends on the box text at response time. For example, "abc" with 0 records shows
     * it, while a blank box hides it whatever the count. getRecordList must not be null here.
     */
    private void processEmptyResult(SearchItemList itemList) {
        //  如果为查询结果为空，则显示结果为空的提示
        if (!mEditText.getText().toString().trim().isEmpty()) {
            if (itemList.getRecordList().size() == 0) {
                noResultRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                noResultRelativeLayout.setVisibility(View.GONE);
            }
        } else {
            noResultRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 处理空结果
     */
    private void processNullResult() {
        //  仅在设置了类别时提示
        if (!mParam.getBrandType().equals("")) {
            // A non-empty brand type comes only from an empty-keyword LIST search, so keyword
            // searches never show this error panel.
            noResultRelativeLayout.setVisibility(View.VISIBLE);
            // A tap on the panel retries with an empty keyword.
            noResultRelativeLayout.setOnClickListener(v -> onRetryClick(v));
            TextView textView = (TextView) getViewById(R.id.textView_1);
            textView.setVisibility(View.VISIBLE);
            //  清除尾页
            ((SearchTabFragment) mFragmentList.get(tabIndex)).clearFooter();
            textView.setText("请求服务器时发生异常，请点击重试");
        }
    }

    /**
     * The view argument is unused; a retry always reloads the unfiltered list.
     */
    private void onRetryClick(View v) {
        searchByEmpty();
    }

    /**
     * 获取底部广告并保存
     */
    private void saveFooterSettings(PublicFooter footer) {
        //  设置头部图片
        EnterpriseSearchActivity activity = (EnterpriseSearchActivity) getActivity();
        // The header picture must be non-null, and the host must be an EnterpriseSearchActivity
        // because of the cast. A non-empty picture is stored under "pubHeadPic" and shown at once.
        String headimg = footer.getHeadPicture();
        if(!headimg.isEmpty()) {
            SPUtils.getInstance().put("pubHeadPic",headimg);
            setHeadPic(activity, headimg);
        }


        //  底部图片
        String pubTailPic = footer.getPicturePath();
        // An empty tail picture leaves any previously saved value in place.
        if (!pubTailPic.isEmpty()) {
            SPUtils.getInstance().put("pubTailPic", pubTailPic);
        }

        //  底部文本类型
        SPUtils.getInstance().put(KEY_PUB_TAIL_FILE_TYPE, footer.getFileType());

        //  底部文本
        List<PublicFooter.HomeFooterSettingsQueryContentVos> vosList = footer.getHomeFooterSettingsQueryContentVos();

        // At most three text lines are saved, each as content plus a bold flag under keys ending
        // 0, 1 and 2; extra entries are ignored. For example, 2 entries overwrite keys 0 and 1,
        // while key 2 keeps its older value.
        if (vosList != null && vosList.size() > 0) {
            if (vosList.size() > 0) {
                String content0 = vosList.get(0).getContent();
                int bold0 = vosList.get(0).getIsBold();
                SPUtils.getInstance().put("pubTailBold0", bold0);
                SPUtils.getInstance().put("pubTailContent0", content0);
            }
            if (vosList.size() > 1) {
                String content1 = vosList.get(1).getContent();
                int bold1 = vosList.get(1).getIsBold();
                SPUtils.getInstance().put("pubTailBold1", bold1);
                SPUtils.getInstance().put("pubTailContent1", content1);
            }
            if (vosList.size() > 2) {
                String content2 = vosList.get(2).getContent();
                int bold2 = vosList.get(2).getIsBold();
                SPUtils.getInstance().put("pubTailBold2", bold2);
                SPUtils.getInstance().put("pubTailContent2", content2);
            }
        }
    }

    /**
     * 清除关键字，查询所有
     */
    private void searchByEmpty() {
        // Only the footer flag is reset; filterSearchResult keeps whatever the current mode set.
        hasFillFoot = false;
        searchData("");
    }

    /**
     * Filtering is forced on, so id -1 records are dropped even for a LIST-mode keyword.
     */
    private void searchByKeyword() {
        filterSearchResult = true;
        hasFillFoot = false;
        searchData(mEditText.getText().toString().trim());                          //  通过关键字查找品牌或企业或商品或咨询
    }

    /**
     * 搜索
     */
    private void searchData(String keyword) {
        // decorateParam must build mParam first, because setPageData posts it and setParamForFrg
        // hands the same object to both tabs.
        decorateParam(keyword);

        setPageData();                                                              //  查询品牌库
        setParamForFrg();
    }

    /**
     * 修饰查询参数
     */
    private void decorateParam(String keyword) {
        mParam = new PostParam();

        mParam.setKeyword(keyword);
        mParam.setPageIndex(1);

        // For example, in LIST mode with an empty keyword on the second tab, brandType is 2 and is
        // sent as "2"; any keyword or SEARCH mode sends "".
        if (keyword.isEmpty() && mode == ViewMode.LIST) {
            mParam.setBrandType(String.valueOf(brandType));
        } else {
            mParam.setBrandType("");
        }

        // An explicit tradeId wins. "0" falls back to the saved "enterprise_search_trade_id", and
        // if that is empty bizType is left unset.
        if (keyword.isEmpty() && mode == ViewMode.LIST) {
            if ("0".equals(tradeId)) {
                String trade = SPUtils.getInstance().getString("enterprise_search_trade_id");
                if (!TextUtils.isEmpty(trade)) {
                    mParam.setBizType(trade);
                }
            } else {
                mParam.setBizType(tradeId);
            }
        } else {
            mParam.setBizType("");
        }
    }

    /**
     * 填充底部
     */
    private void fillFooterView() {
        //  防止重复填充
        if (hasFillFoot) {
            return;
        }
        // Sets the flag to true, so later responses skip refilling until the next search resets
        // it.
        hasFillFoot = !hasFillFoot;

        // Falls back to 3 when no file type has been saved.
        int fileType = SPUtils.getInstance().getInt(KEY_PUB_TAIL_FILE_TYPE, 3);
        String content0, content1, content2;
        int bold0, bold1, bold2;
        String url = SPUtils.getInstance().getString("pubTailPic");
        content0 = SPUtils.getInstance().getString("pubTailContent0");
        content1 = SPUtils.getInstance().getString("pubTailContent1");
        content2 = SPUtils.getInstance().getString("pubTailContent2");

        bold0 = SPUtils.getInstance().getInt("pubTailBold0", 0);
        bold1 = SPUtils.getInstance().getInt("pubTailBold1", 0);
        bold2 = SPUtils.getInstance().getInt("pubTailBold2", 0);

        SearchTabFragment fragment0 = (SearchTabFragment) mFragmentList.get(0);
        SearchTabFragment fragment1 = (SearchTabFragment) mFragmentList.get(1);

        // Both tabs get the same footer, so switching tabs needs no refill.
        fragment0.setFooterView(fileType, url, content0, content1, content2, bold0, bold1, bold2);
        fragment1.setFooterView(fileType, url, content0, content1, content2, bold0, bold1, bold2);
    }

    /**
     * set search param for fragment
     */
    private void setParamForFrg() {
        ((SearchTabFragment) mFragmentList.get(0)).setParam(mParam);
        ((SearchTabFragment) mFragmentList.get(1)).setParam(mParam);
    }

    /**
     * 获取底部信息
     */
    private void searchFooterDataAndSave() {
        // Fetched once per initContentView; the observer is tied to this fragment's lifecycle.
        mViewModel.getBrandFooter().observe(this, data -> saveFooterSettings(data));
    }

    /**
     * 查询企业和品牌
     */
    private void setPageData() {
        // Each search observes a new LiveData, and its result goes to showSearchResult.
        mViewModel.postSearchBrandData(mParam).observe(this, data -> showSearchResult(data));
    }

    /**
     * 设置当前状态
     */
    private void setCurrentState(int currentTab) {
        // The selected tab gets the black background with white text; the other gets white with
        // black text.
        frag_enterprise_text_home.setBackground(getResources().getDrawable(currentTab == 0 ?
                R.drawable.backgroud_black_radius_22 : R.drawable.backgroud_white_radius_22));
        frag_enterprise_text_home.setTextColor(getResources().getColor(currentTab == 0 ?
                R.color.white : R.color.black));

        frag_enterprise_text_inter.setBackground(getResources().getDrawable(currentTab == 1 ?
                R.drawable.backgroud_black_radius_22 : R.drawable.backgroud_white_radius_22));
        frag_enterprise_text_inter.setTextColor(getResources().getColor(currentTab == 1 ?
                R.color.white : R.color.black));

        noResultRelativeLayout.setVisibility(View.GONE);
        // For example, tab 0 gives brandType 1 and tab 1 gives brandType 2.
        brandType = currentTab + 1;

        tabIndex = currentTab;
        viewPager.setCurrentItem(currentTab, false);
        // Switching tabs always returns to LIST mode and re-enables paging, but does not call
        // setViewMode, so header visibility is left as it was.
        mode = ViewMode.LIST;
        //  允许滑动
        viewPager.setScanScroll(true);
        //  重新查询
        searchByEmpty();

    }


    @Override
    protected void retryData() {

    }

    /**
     * Assumes the host is an EnterpriseSearchActivity.
     */
    private void setHeadPic(EnterpriseSearchActivity activity, String url) {
        activity.setHeadPic(url);
    }

    /**
     * 设置显示数据
     */
    private void showSearchResult(SearchItemList itemList) {
        // A non-null list fills records, footer and empty state; null is treated as a failed
        // request.
        if (null != itemList) {
            useSearchData(itemList.getRecordList());        //  设置数据
            //  填充底部
            fillFooterView();
            //  处理结果为空等情况
            processEmptyResult(itemList);
        } else {
            //  当前页已有数据时提示请求异常
            if (((SearchTabFragment) mFragmentList.get(tabIndex)).isExistData()) {
                // The error panel appears only if the current tab already shows data; either way,
                // its data is then cleared.
                processNullResult();
            }

            useSearchData(null);        //  置空数据
        }

    }

    /**
     * For example, with filtering on, ids [5, -1, 7] become [5, 7], and null stays null. The
     * result goes to the current tab together with the mode.
     */
    private void useSearchData(List<SearchItemBean> recordList) {
        if (filterSearchResult) {
            //  过滤掉 id 为 -1 的条目
            List<SearchItemBean> beanList = null;
            if (null != recordList) {
                beanList = new ArrayList<>();

                int size = recordList.size();
                for (int i = 0; i < size; ++i) {
                    SearchItemBean itemBean = recordList.get(i);
                    if (-1 != itemBean.getId()) {
                        beanList.add(itemBean);
                    }

                }
            }

            recordList = beanList;

        }
        ((SearchTabFragment) mFragmentList.get(tabIndex)).setPageData(recordList, mode);
    }

    /**
     * 设置视图
     */
    private void setViewMode(ViewMode viewMode) {
        // The LIST and SEARCH branches show and hide opposite sets of views in the host activity
        // and this fragment, and each sets filterSearchResult for its mode.
        switch (viewMode) {
            case LIST:
                ((EnterpriseSearchActivity) getActivity()).tabSegment.setVisibility(View.VISIBLE);
                ((EnterpriseSearchActivity) getActivity()).ac_enterprise_blank.setVisibility(View.GONE);
                ((EnterpriseSearchActivity) getActivity()).ac_enterprise_line.setVisibility(View.VISIBLE);
                frag_enterprise_lin.setVisibility(View.VISIBLE);
                noResultRelativeLayout.setVisibility(View.GONE);

                listTitleRelativeLayout.setVisibility(View.VISIBLE);
                searchTitleLinearLayout.setVisibility(View.GONE);
                // 非搜索模式


                filterSearchResult = false;
                break;

            case SEARCH:
                ((EnterpriseSearchActivity) getActivity()).tabSegment.setVisibility(View.GONE);
                ((EnterpriseSearchActivity) getActivity()).ac_enterprise_blank.setVisibility(View.VISIBLE);
                ((EnterpriseSearchActivity) getActivity()).ac_enterprise_line.setVisibility(View.GONE);
                frag_enterprise_lin.setVisibility(View.GONE);

                listTitleRelativeLayout.setVisibility(View.GONE);
                searchTitleLinearLayout.setVisibility(View.VISIBLE);
                // 搜索模式



                filterSearchResult = true;
                break;
        }
    }

    /**
     * Focus is cleared before it is requested so that the focus request takes effect again.
     * requireNonNull throws if no input method service is available.
     */
    public void showKeyboard(View v) {
        if (v.hasFocus()) {
            v.clearFocus();
        }
        v.requestFocus();// 获取输入焦点
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(v, 0);
    }

    /**
     * Returns the param of the latest search, the same object both tabs received.
     */
    public PostParam getParam() {
        return mParam;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The trade event only updates tradeId; it does not start a search.
        getEventMsg("refresh_enterprise_by_trade", o -> updateTradeId(o));
    }

    /**
     * 设置输入框提示文案
     *
     * @param txtType 0 表示查询企业或品牌，否则为资讯
     */
    public void setEditHint(int txtType) {
        // mEditText is null until initContentView runs, so calls made earlier are ignored.
        if (mEditText != null) {
            mEditText.setHint((txtType == 0) ? "请输入企业或者品牌关键字" : "请输入资讯关键字");
        }
    }

    /**
     * Must be assigned before initContentView, which reads its view type.
     */
    public EnterpriseSearchParam parameter;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageView_org_apply) {
            //  我要入驻
            OrgApplyService.getInstance().canIApplyOrg(getActivity());
        } else if (id == R.id.imageButton_back) {
            //  返回
            finish();
        } else if (id == R.id.frag_enterprise_text_home) {
            //  首个tab
            setCurrentState(0);
            ((SearchTabFragment) mFragmentList.get(0)).initLine();
        } else if (id == R.id.frag_enterprise_text_inter) {
            //  第二个tab
            setCurrentState(1);
            ((SearchTabFragment) mFragmentList.get(1)).initLine();
        } else if (id == R.id.tv_cancel) {       //  点击取消
            //  取消搜索
            mode = ViewMode.LIST;
            //  允许滑动
            viewPager.setScanScroll(true);
            // Clearing the text fires the text watcher, which already posts an empty-keyword LIST
            // search before setViewMode runs and searchByEmpty posts another.
            mEditText.setText("");

            setViewMode(mode);
            //  隐藏键盘
            hideSoftInput();
            //  刷新数据
            searchByEmpty();
        }

    }
}
