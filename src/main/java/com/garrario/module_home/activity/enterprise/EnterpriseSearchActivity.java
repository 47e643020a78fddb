/*
 * A search screen with two tabs: tab 0 shows enterprise or brand results filtered by a chosen
 * trade, and tab 1 shows news. Two fragments are loaded into one container, and lastIndex records
 * which one is visible. Tapping tab 0 while it is already selected opens a popup grid of trades
 * that the view model loads. A chosen trade becomes the tab text, is saved under the keys
 * "enterprise_search_trade" and "enterprise_search_trade_id", and is sent to listeners as a
 * "refresh_enterprise_by_trade" event. The search icon switches the header between the tab bar and
 * a search field; search and cancel actions are sent as "SEARCH_ZIXUN" or "SEARCH_ENTERPRISE"
 * events.
 */
package com.garrario.module_home.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.TradeListAdapter;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.enterprise.PostParam;
import com.garrario.module_home.fragment.EnterpriseFragment;
import com.garrario.module_home.vm.enterprise.EnterpriseViewModel;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Route used to open this screen; its "parameter" extra is injected before setup because
 * isInjectParam returns true.
 */
// Route /home/ENTERPRISE_SEARCH belongs to the main version, BrandActivity.
public class EnterpriseSearchActivity extends AbsLifecycleActivity<EnterpriseViewModel> implements View.OnClickListener {


    /**
     * Holds two tabs: index 0 is the trade tab carrying the arrow view, and index 1 is the news
     * tab.
     */
    public TabSegment tabSegment;

    /**
     * The slot index matches the tab index, so showHide can use a tab index directly to pick the
     * fragment.
     */
    private SupportFragment mFragments[] = new SupportFragment[2];

    private EditText mEditText;

    /**
     * Index of the tab and fragment currently shown. postToSearch, the cancel handler and
     * onTabSelected read it, and only showHide changes it.
     */
    private int lastIndex = 0;

    private TabSegment.Tab tabEnterprise;

    //pop
    private RecyclerView recyclerTrade;
    /**
     * Created on the first showPop call and reused afterwards, together with contentView and
     * recyclerTrade.
     */
    private PopupWindow pop;
    private View contentView;
    /**
     * Rows are appended by onTradeListLoaded and never removed here. Each popup adapter displays
     * this same list.
     */
    private List<TradeBean> tradeBeanList = new ArrayList<>();
    //    转型标记
    private String formateFlag = "1";

    public View ac_enterprise_line;
    public View ac_enterprise_blank;

    private LinearLayout searchTitleLinearLayout;
    private RelativeLayout listTitleRelativeLayout;

    private ImageView public_brand_head;

    /**
     * 查询资讯
     */
    public static final int PAGE_TYPE_SEARCH_ZIXUN = 1;

    /**
     * 查询企业
     */
    public static final int PAGE_TYPE_SEARCH_ENTERPRISE = 0;

    /**
     * 资讯状态 列表
     */
    public static final int ZIXUN_TYPE_LIST = 0;

    /**
     * 资讯状态 搜索
     */
    public static final int ZIXUN_TYPE_SEARCH = 1;

    /**
     * The values 0 and 1 are passed straight to setViewMode, where they line up with the page
     * types. List (0) equals PAGE_TYPE_SEARCH_ENTERPRISE and shows the tab bar; search (1) equals
     * PAGE_TYPE_SEARCH_ZIXUN and shows the search field.
     */
    private int currentZiXunType = ZIXUN_TYPE_LIST;

    EnterpriseFragment enterpriseFragment;

    /**
     * Filled in by the router's injector before setup, then handed to the enterprise fragment in
     * initContentView.
     */
    @Autowired
    EnterpriseSearchParam parameter;

    @Override
    protected boolean isInjectParam() {
        return true;
    }

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_enterprise_search;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The parent sets up the layout, so the findViewById calls below come after it.
        super.initContentView(savedInstanceState);
        mEditText = findViewById(R.id.edit_search);

        String headPic = SPUtils.getInstance().getString("pubHeadPic");
        public_brand_head = findViewById(R.id.public_brand_head);
        setHeadPic(headPic);

        enterpriseFragment = new EnterpriseFragment();
        // The parameter is assigned before the fragment is loaded, so the fragment already has it
        // when it is first shown.
        enterpriseFragment.parameter = parameter;

        mFragments[0] = enterpriseFragment;
        mFragments[1] = RouterUtil.navFragment("/news/News");

        // Both fragments are added at once, with index 0 visible, matching the tab selected in
        // initData.
        loadMultipleRootFragment(R.id.flayout, 0,
                mFragments[0],
                mFragments[1]);

        findViewById(R.id.iv_search_holder).setOnClickListener(this);

        // The touch is handled only when the news tab is showing in search mode. It then sends an
        // empty search, returns to list mode, clears the field and consumes the event. In every
        // other case it returns false and the touch continues to other handlers.
        findViewById(R.id.tv_cancel).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (1 == lastIndex && ZIXUN_TYPE_SEARCH == currentZiXunType) {
                    postToSearch("");
                    currentZiXunType = ZIXUN_TYPE_LIST;
                    EnterpriseSearchActivity.this.setViewMode(PAGE_TYPE_SEARCH_ENTERPRISE);
                    mEditText.setText("");
                    return true;
                }
                return false;
            }
        });

        searchTitleLinearLayout = findViewById(R.id.linearLayout_search_title);
        listTitleRelativeLayout = findViewById(R.id.relativeLayout_list_title);

        // The listener returns whatever onEditorSearch returns.
        mEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorSearch(textView, actionId, keyEvent));

    }

    /**
     * Only the IME search action starts a search, using the trimmed text. The method returns true
     * for every action, so the editor event is always consumed.
     */
    private boolean onEditorSearch(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKey = mEditText.getText().toString().trim();
            postToSearch(searchKey);
        }
        return true;
    }

    /**
     * On the news tab the keyword is sent along. On the enterprise tab the event payload is empty
     * whatever the keyword is.
     */
    private void postToSearch(String searchKey) {
        if (1 == lastIndex) {
            postEventMsg("SEARCH_ZIXUN", searchKey);
        } else {
            postEventMsg("SEARCH_ENTERPRISE", "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ac_enterprise_line = findViewById(R.id.ac_enterprise_line);
        ac_enterprise_blank = findViewById(R.id.ac_enterprise_blank);

        tabSegment = findViewById(R.id.tabSegment);
        tabSegment.setTabTextSize(DensityUtils.dp2px(21));

        WidgetUtil.intTabSegment(tabSegment, 24, true, false, true);

        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.bg_balck_line));
        tabSegment.setMode(1);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.setHasIndicator(true);

        // The arrow is placed right of the tab item and aligned to its bottom, then attached to
        // tab 0. setArrow later swaps its image between up and down.
        arrowImageView = new ImageView(this);
        arrowImageView.setImageResource(R.mipmap.ic_down_arrow_2);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, com.xuexiang.xui.R.id.xui_tab_segment_item_id);
        lp.addRule(RelativeLayout.RIGHT_OF, com.xuexiang.xui.R.id.xui_tab_segment_item_id);
        lp.bottomMargin = DensityUtils.dp2px(10);
        lp.leftMargin = DensityUtils.dp2px(5);
        arrowImageView.setLayoutParams(lp);

        // If no trade has been saved yet, tab 0 shows a default label until the trade list
        // arrives.
        String lastTrade = SPUtils.getInstance().getString("enterprise_search_trade");
        if (TextUtils.isEmpty(lastTrade)) {
            lastTrade = "品牌";
        }

        // Spaces are removed only from the label; the saved trade name keeps them.
        tabEnterprise = new TabSegment.Tab(lastTrade.replaceAll(" ", ""));
        tabEnterprise.addCustomView(arrowImageView);

        tabSegment.addTab(tabEnterprise);
        tabSegment.addTab(new TabSegment.Tab("资讯"));
        tabSegment.notifyDataChanged();

        // Selects tab 0 so the tab bar matches fragment 0, which loadMultipleRootFragment showed
        // first.
        tabSegment.selectTab(0);

        tabSegment.setOnTabClickListener(index -> onTabSelected(index));

        // Loads trades with formateFlag "1". The popup grid uses the result, and it also decides
        // the first trade refresh.
        mViewModel.getTradeList(formateFlag).observe(this, list -> onTradeListLoaded(list));
    }

    private void onTradeListLoaded(List<TradeBean> list) {
        // A null or empty list leaves the trade list and tab unchanged, and no refresh event is
        // sent.
        if (null != list && list.size() > 0) {
            tradeBeanList.addAll(list);

            String lastTrade = SPUtils.getInstance().getString("enterprise_search_trade");
            String lastTradeId = SPUtils.getInstance().getString("enterprise_search_trade_id");
            // On the first run the first trade becomes the current one and is saved. Later runs
            // resend the saved id without changing the tab.
            if (TextUtils.isEmpty(lastTrade)) {
                String tradeName = list.get(0).getName();
                String tradeId = String.valueOf(list.get(0).getId());

                tabEnterprise.setText(tradeName.replaceAll(" ", ""));

                tabSegment.notifyDataChanged();
                // The tab is switched to index 1 and back to 0 after the label changes, so tab 0
                // ends up selected.
                tabSegment.selectTab(1, true, false);
                tabSegment.selectTab(0, true, false);

                SPUtils.getInstance().put("enterprise_search_trade", tradeName);
                SPUtils.getInstance().put("enterprise_search_trade_id", String.valueOf(tradeId));

                postEventMsg("refresh_enterprise_by_trade", tradeId);
            } else {
                postEventMsg("refresh_enterprise_by_trade", lastTradeId);
            }
        }
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.home_orgs_list_title;
    }

    @Override
    public void onClick(View v) {
        // The search icon toggles the mode. For example, from list (0) it becomes search (1): the
        // keyboard opens and setViewMode(1) hides the tab bar and shows the search field.
        if (v.getId() == R.id.iv_search_holder) {
            if (currentZiXunType == ZIXUN_TYPE_LIST) {
                currentZiXunType = ZIXUN_TYPE_SEARCH;
                KeyboardUtils.showSoftInput(mEditText);
            } else {
                currentZiXunType = ZIXUN_TYPE_LIST;
                KeyboardUtils.hideSoftInput(mEditText);
            }

            setViewMode(currentZiXunType);
            // On the enterprise tab an empty SEARCH_ENTERPRISE event is sent on both toggles. On
            // the news tab nothing is sent here.
            if (lastIndex == 0) {
                postEventMsg("SEARCH_ENTERPRISE", "");
            }
        }
    }

    /**
     * Any mode other than 0 or 1 changes nothing.
     */
    private void setViewMode(int mode) {
        switch (mode) {
            case PAGE_TYPE_SEARCH_ENTERPRISE:
                tabSegment.setVisibility(View.VISIBLE);
                listTitleRelativeLayout.setVisibility(View.VISIBLE);
                searchTitleLinearLayout.setVisibility(View.GONE);
                break;
            case PAGE_TYPE_SEARCH_ZIXUN:
                tabSegment.setVisibility(View.GONE);
                listTitleRelativeLayout.setVisibility(View.GONE);
                searchTitleLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The fragment at lastIndex is hidden before the field is updated, so the order of these two
     * lines matters.
     */
    private void showHide(int selectIndex) {
        showHideFragment(mFragments[selectIndex], mFragments[lastIndex]);
        lastIndex = selectIndex;
    }

    /**
     * Every call rebuilds the grid's layout manager (two columns) and adapter from the current
     * tradeBeanList. The popup is shown below the line view only if it is not already showing.
     */
    private void showPop() {
        if (null == pop) {
            contentView = LayoutInflater.from(this).inflate(R.layout.enterprise_search_pop,
                    null);
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The dismiss listener turns the arrow back down however the popup closes, including
            // after a trade is picked.
            pop.setOnDismissListener(() -> resetArrow());
            recyclerTrade = contentView.findViewById(R.id.recyclerView_sorts);

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                    }
                }
            });
        }

        recyclerTrade.setLayoutManager(new GridLayoutManager(this, 2));
        setAdapter();

        if (!pop.isShowing()) {
            setArrow(true);
            pop.showAsDropDown(findViewById(R.id.ac_enterprise_line));
        }
    }

    /**
     * The re-tap check reads lastIndex before showHide changes it. Tapping tab 0 while already on
     * tab 0 opens the picker; moving from tab 1 to tab 0 only switches fragments.
     */
    private void onTabSelected(int index) {
        if (lastIndex == 0 && index == 0) {
            showPop();
        }

        if (enterpriseFragment != null) {
            enterpriseFragment.setEditHint(index);
        }

        showHide(index);
        setSearchHint(index);
    }

    private void setSearchHint(int index) {
        String hint = "";
        if (index == 0) {
            hint = "请输入企业或者品牌关键字";
        } else {
            hint = "请输入资讯关键字";
        }
        mEditText.setHint(hint);
    }

    /**
     * A new adapter is built each time the popup opens. All of them share tradeBeanList, and item
     * clicks go to onTradeItemClick.
     */
    private void setAdapter() {
        BaseQuickAdapter baseQuickAdapter = new TradeListAdapter();
        baseQuickAdapter.setList(tradeBeanList);
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> onTradeItemClick(adapter, view, position));
        recyclerTrade.setAdapter(baseQuickAdapter);
    }

    /**
     * The item's numeric id is saved and sent as a string. Selecting tab 1 and then tab 0 leaves
     * tab 0 selected with the new label.
     */
    private void onTradeItemClick(BaseQuickAdapter adapter, View view, int position) {
        long tradeId = ((TradeBean) adapter.getItem(position)).getId();
        String tradeName = ((TradeBean) adapter.getItem(position)).getName();

        tabEnterprise.setText(tradeName.replaceAll(" ", ""));

        tabSegment.notifyDataChanged();
        tabSegment.selectTab(1, true, false);
        tabSegment.selectTab(0, true, false);

        SPUtils.getInstance().put("enterprise_search_trade", tradeName);
        SPUtils.getInstance().put("enterprise_search_trade_id", String.valueOf(tradeId));

        pop.dismiss();

        postEventMsg("refresh_enterprise_by_trade", String.valueOf(tradeId));
    }

    /**
     * Public so the header image can be set again from outside this class. An empty string leaves
     * the current image in place.
     */
    public void setHeadPic(String headPic) {
        if (public_brand_head != null && !headPic.isEmpty()) {
            PhotoUtil.loadImg(public_brand_head, headPic);
        }
    }

    @Override
    protected void retryData() {

    }

    private void resetArrow() {
        setArrow(false);
    }

    private ImageView arrowImageView;

    /**
     * Up means the trade popup is open, and down means it is closed.
     */
    private void setArrow(boolean isExpand) {
        if (isExpand) {
            arrowImageView.setImageResource(R.mipmap.ic_up_arrow_3);
        } else {
            arrowImageView.setImageResource(R.mipmap.ic_down_arrow_3);
        }
    }

    private PostParam mParam;

    /**
     * The title bar is given the same color resource as the status bar, which ImmersionBar then
     * applies together with dark icons.
     */
    @Override
    protected void initStatusBar(View titleBar) {
        int endColor = R.color.navBarColor_e3;
        titleBar.setBackgroundColor(getResColor(endColor));
        ImmersionBar.with(this)
                .statusBarColor(endColor)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .statusBarDarkFont(true)
                .titleBar(titleBar).init();
    }
}
