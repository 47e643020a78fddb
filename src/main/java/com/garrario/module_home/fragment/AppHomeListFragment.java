/*
 * Shows one organisation's home page as a scrolling list with a header, content rows and a footer,
 * and lets the user switch between the organisations they have joined. The current org id, private
 * domain, domain JSON, type, certification flag and OrgParam are shared state. Every code path
 * reads that state and several event handlers rewrite it. A load always runs in the same order:
 * the joined-org list is fetched first (requestJoinedOrgData, onJoinOrgLoaded), then the home data
 * (requestData), and setData then rebuilds the header, the list rows and, through requestFooter,
 * the footer. Item binders report clicks back here, and those clicks become numeric menu codes
 * passed to HomeDataUtil.navActivity.
 */
package com.garrario.module_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.adapter.SpaceEnqueItemBinder;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseMultipleStatusFragment;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.dialog.ListPopup;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.binder.BannerBinder;
import com.garrario.module_home.adapter.binder.EmptyItemBinder;
import com.garrario.module_home.adapter.binder.MoreItemBinder;
import com.garrario.module_home.adapter.binder.ViewTypeEnum;
import com.garrario.module_home.adapter.binder.activity.ActivityItemBinder;
import com.garrario.module_home.adapter.binder.news.NewsListItemBinder;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.garrario.module_home.entity.MoreItemBean;
import com.garrario.module_home.entity.enterprise.JoinOrgBean;
import com.garrario.module_home.util.BrandIdHep;
import com.garrario.module_home.util.HomeDataUtil;
import com.garrario.module_home.util.NotifyJoinUtil;
import com.garrario.module_home.vm.HomeViewModel;
import com.garrario.module_home.vm.OrgViewModel;
import com.garrario.module_news.adapter.binder.ZiXuGridItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuSingleItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuTextImgItemBinder;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the click listener for every item binder it registers and as the pull-to-refresh
 * listener, so all list interaction is routed through the methods of this one fragment.
 */
public class AppHomeListFragment extends BaseMultipleStatusFragment<HomeViewModel> implements View.OnClickListener,
        ActivityItemBinder.ActClickListener,
        NewsListItemBinder.NewsClickListener,
        MoreItemBinder.MoreClickListener,
        NoveltyItemBinder.NoveltyListener,
        CdzItemBinder.CdzListener,
        OnRefreshListener
{

    private RecyclerView mRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Parameters of the org on screen. onCreate builds them from the arguments, the popup or the
     * shop event replaces them, resetOrgParam fills them from each home response, and they are
     * then handed to HomeDataUtil and UserNManager.
     */
    private OrgParam mOrgParam;
    private String type;
    /**
     * Id of the org being shown. onJoinOrgLoaded calls equals on it, so it must be non-null before
     * the first joined-org response arrives.
     */
    private String mCurrentOrgId;
    private TextView mTvOrgName;
    /**
     * privateDomain is the interface host taken from the org's domain JSON, and privateDomainJson
     * is that raw JSON, which resetOrgParam parses again for the live and shop domains.
     */
    private String privateDomain, privateDomainJson;
    /**
     * Orgs the user has joined, from the last joined-org response. It is the source for the switch
     * popup and for checking membership in onSelectedOrgChanged.
     */
    private List<SecondNavigationBean.JoinOrgBean> mJoinOrgList;
    private View mBgPop;
    private BaseBinderAdapter mHomeAdapter;
    private CdzItemBinder mCdzItemBinder;
    private NoveltyItemBinder mNoveltyItemBinder;
    private ZiXuSingleItemBinder mZiXuSingleItemBinder;
    private ZiXuTextImgItemBinder mZiXuTextImgItemBinder;
    private ZiXuGridItemBinder mZiXuGridItemBinder;
    private HomeDataUtil mHomeDataUtil;
    private View mHeadView;
    /**
     * List position of the item last opened for detail. The CDZ event writes its returned bean
     * back at this position.
     */
    private int mCurrentPosition;
    private boolean isCertification=false;
    /**
     * True only when the user belongs to more than one org. It decides whether the dropdown arrow
     * is shown and whether tapping the name opens the popup.
     */
    private boolean popFlag=false;
    /**
     * Stores brand ids per org id, so resetOrgParam can recover the brand id of whichever org is
     * current.
     */
    BrandIdHep mBrandIdHep;

    /**
     * Takes the org and domain from the event, then restarts the full load chain through the
     * joined-org request, which finishes in requestData.
     */
    private void onHomeRefreshData(Object result) {
        EnterHomeParam e = (EnterHomeParam) result;
        if (e != null) {
            mCurrentOrgId = e.getOrgId();
            privateDomain = e.getPrivateDomain();
            requestJoinedOrgData();
        }
    }
    private void openPageNav(NavPageBean page) {
        RouterUtil.bannerNavActivity(getActivity(), page, null);
    }
    private void onNewsRefresh(Object o) {
        LogUtils.i("home news 刷新");
        requestData();
    }
    /**
     * Example: two joined orgs set popFlag to true, one sets it to false. If no entry matches
     * mCurrentOrgId, the previous domain and certification values stay as they were. requestData
     * runs either way.
     */
    private void onJoinOrgLoaded(SecondNavigationBean chatGroupSetBinder) {
        mJoinOrgList = chatGroupSetBinder.getIndexAddCommunityList();
        popFlag= (mJoinOrgList!=null&&mJoinOrgList.size()>1)?true:false;
        if (mJoinOrgList != null && !mJoinOrgList.isEmpty()) {
            for (SecondNavigationBean.JoinOrgBean joinOrg : mJoinOrgList) {
                if (mCurrentOrgId.equals(joinOrg.getOrgId())) {
                    privateDomainJson = joinOrg.getPrivateDomain();
                    isCertification = chatGroupSetBinder.isCertification();
                    // The stored domain is the interface field of the parsed domain JSON, not the
                    // raw JSON, which is kept separately above.
                    privateDomain = PrivateDomainListBean.toList(joinOrg.getPrivateDomain()).getInterface();
                    break;
                }
            }
        }
        requestData();
    }
    private void onBannerTopicClick(HomeBannerTopicBean o) {
        // Banner topics with no id are not clickable.
        if (TextUtils.isEmpty(o.getTopicId())){
            return;
        }
        switchMenu(98, o.getTopicId());
    }
    /**
     * OrgParam goes into the arguments as JSON, and onCreate parses it back. Arguments are used so
     * the values survive fragment recreation.
     */
    public static AppHomeListFragment getInstance(String type, OrgParam orgParam) {
        AppHomeListFragment fg = new AppHomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orgParam", GsonUtils.toJson(orgParam));
        fg.setArguments(bundle);
        return fg;
    }
    /**
     * The adapter chooses a binder by the class of each list item, so every class that
     * HomeDataUtil puts into the list needs a binder here. The domain-dependent binders capture
     * privateDomain and mCurrentOrgId as they are at this moment, and setData refreshes them on
     * every load.
     */
    private void initItemBinder() {
        mHomeAdapter.addItemBinder(String.class, new EmptyItemBinder());
        mHomeAdapter.addItemBinder(MoreItemBean.class, new MoreItemBinder().setMoreClickListener(this));
        mHomeAdapter.addItemBinder(NewsListBean.class, new NewsListItemBinder().setNewsClickListener(this));

        BannerBinder bannerBinder = new BannerBinder();
        setBannerListener(bannerBinder);
        mHomeAdapter.addItemBinder(ViewTypeEnum.BannerType.class, bannerBinder);

        mHomeAdapter.addItemBinder(NoveltyListBean.class, mNoveltyItemBinder = new NoveltyItemBinder(getActivity()).setHost(privateDomain).setNoveltyListener(this));
        mHomeAdapter.addItemBinder(CdzBean.class, mCdzItemBinder = new CdzItemBinder().setClickListener(this));
        //资讯
        mHomeAdapter.addItemBinder(ZiXuSingleItemBean.class, mZiXuSingleItemBinder = new ZiXuSingleItemBinder(privateDomain).setOrgId(mCurrentOrgId).setShadow(true));
        mHomeAdapter.addItemBinder(ZiXuTextImgBean.class, mZiXuTextImgItemBinder = new ZiXuTextImgItemBinder(privateDomain).setOrgId(mCurrentOrgId).setShadow(true));
        mHomeAdapter.addItemBinder(ZiXuGridImgBean.class, mZiXuGridItemBinder = new ZiXuGridItemBinder(privateDomain).setOrgId(mCurrentOrgId).setShadow(true));

        mHomeAdapter.addItemBinder(SpaceEnqueItemBinder.SpaceEntity.class, new SpaceEnqueItemBinder());

    }
    /**
     * The org-name text and the change icon are looked up in the host activity's layout, while
     * bg_pop is in this fragment's own view. The arrow stays hidden until setOrgName knows whether
     * switching is possible.
     */
    private void initTop() {
        mTvOrgName = getActivity().findViewById(R.id.tv_org_name);
        showHideArrow(false);
        mBgPop = getViewById(R.id.bg_pop);
        getActivity().findViewById(R.id.iv_change).setOnClickListener(this);
        mTvOrgName.setOnClickListener(this);

    }
    /**
     * Called only after the cancel request answers. It passes the count through DataUtil.strSub
     * together with the flag "1". addCollect pairs strAdd with "0", and the like methods follow
     * the same pattern.
     */
    private void cancelCollect(CdzBean bean) {
        mCdzItemBinder.upCollect(bean, DataUtil.strSub(bean.getCollectionNumber()), "1");
    }
    private void addCollect(CdzBean bean) {
        mCdzItemBinder.upCollect(bean, DataUtil.strAdd(bean.getCollectionNumber()), "0");
    }
    private void cancelLike(CdzBean bean) {
        mCdzItemBinder.upLike(bean, DataUtil.strSub(bean.getZanNumber()), "1");
    }
    /**
     * The "CDZ" event carries an updated CdzBean. It is written into the item at mCurrentPosition,
     * the position recorded when that item was clicked.
     */
    private void registerCDZ() {
        getEventMsg("CDZ", new Observer<Object>() {
            @Override
            public void onChanged(Object res) {
                CdzBean novelty = (CdzBean) res;
                updateCdzItem(novelty);
            }
        });

    }
    /**
     * Org switch requested from chat or settings. onSelectedOrgChanged accepts it only for orgs in
     * mJoinOrgList.
     */
    private void registerChangeCompanyFromChatOrSetting() {
        getEventMsg("selected_list_org", new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                onSelectedOrgChanged(result);
            }
        });

    }
    /**
     * The shop event carries a complete OrgParam, so every piece of org state is replaced from it
     * before the joined-org list is reloaded.
     */
    private void registerChangeCompanyFromShop() {
        getEventMsg("EVENT_UPDATE_ENTERPRISE_HOME", new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                mOrgParam = (OrgParam) result;
                // Saves the brand id under the new org id, so this must run after mCurrentOrgId is
                // replaced. resetOrgParam later reads the brand id back by the current org id.
                mCurrentOrgId = mOrgParam.getOrgId();
                mBrandIdHep.save(mCurrentOrgId,mOrgParam.getBrandId());
                privateDomain = mOrgParam.getPrivateDomain();
                privateDomainJson = mOrgParam.getPrivateDomainJson();
                type = mOrgParam.getType();
                isCertification=mOrgParam.isCertification();
                // The arrow stays hidden until the reload recomputes popFlag in onJoinOrgLoaded.
                popFlag=false;
                setOrgName(mOrgParam.getOrgName());
                requestJoinedOrgData();
            }
        });

    }
    /**
     * Fired after the user joins or quits an org. The event carries the org to show next.
     */
    private void registerJoinQuitOrg() {
        getEventMsg("home_refresh_data", new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                onHomeRefreshData(result);
            }
        });
    }
    /**
     * A sticky observation, so a page_nav value posted before this fragment registered is still
     * delivered and opened.
     */
    private void registerPageNav() {
        log("=======homeList:dataObserver");
        LiveEventBus.get("page_nav", NavPageBean.class).observeSticky(this, page -> {
            openPageNav(page);
        });
    }
    /**
     * Reloads only the home data. The joined-org list and the current org are kept.
     */
    private void registerRefreshNews() {
        getEventMsg("refresh_for_news", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                onNewsRefresh(o);

            }
        });
    }
    /**
     * Reads isCertification, privateDomain and mCurrentOrgId at call time, so any change to the
     * org must set them before this runs.
     */
    private void requestData() {
        action = 0;
        mViewModel.getHome(isCertification,privateDomain, mCurrentOrgId,"multiState").observe(this, response -> {
            setData(response);
        });
    }
    /**
     * The type is sent along with the org id. The result arrives at onJoinOrgLoaded, which then
     * calls requestData.
     */
    private void requestJoinedOrgData() {
        mViewModel.getJoinOrgData(mCurrentOrgId, type).observe(this, result -> {
            onJoinOrgLoaded(result);
        });
    }
    /**
     * Org id, type, community id and the add flag come from the response. The domains come from
     * fields, and the live and shop domains are overwritten only when domain JSON exists,
     * otherwise they keep earlier values. A missing brand id becomes an empty string.
     */
    private void resetOrgParam(EnterpriseHomeBean body) {
        mOrgParam.setCommunityId(body.getIndexOrgInfo().getRooId());
        mOrgParam.setOrgId(body.getIndexOrgInfo().getOrgId());
        mOrgParam.setType(body.getIndexOrgInfo().getType());
        mOrgParam.setPrivateDomain(privateDomain);
        mOrgParam.setPrivateDomainJson(privateDomainJson);
        if (!TextUtils.isEmpty(privateDomainJson)) {
            PrivateDomainListBean pLisBe = PrivateDomainListBean.toList(privateDomainJson);
            mOrgParam.setLivePrivateDomain(pLisBe.getLiveDomain());
            mOrgParam.setShopPrivateDomain(pLisBe.getShopDomain());
        }
        mOrgParam.setAdd(body.getIndexOrgInfo().isIsHasAdd());
        mOrgParam.setBrandId(mBrandIdHep.getBrandId(mCurrentOrgId)==null?"":mBrandIdHep.getBrandId(mCurrentOrgId));

    }
    /**
     * The loop has no break, so if an id appears twice the last match is used. Only the id, name
     * and domains are set here; resetOrgParam fills in the rest when the next home response
     * arrives. An unknown id leaves all state as it was.
     */
    private void resetParameterFromPopup(String result) {
        SecondNavigationBean.JoinOrgBean joinOrg = null;
        for (SecondNavigationBean.JoinOrgBean org : mJoinOrgList) {
            if (org.getOrgId().equals(result)) {
                joinOrg = org;
            }
        }
        if (joinOrg == null) return;
        OrgParam orgParam = new OrgParam();
        orgParam.setOrgId(joinOrg.getOrgId());
        orgParam.setOrgName(joinOrg.getGname());
        String privateDomainJson = joinOrg.getPrivateDomain();
        String privateDomain = PrivateDomainListBean.toList(joinOrg.getPrivateDomain()).getInterface();
        orgParam.setPrivateDomainJson(privateDomainJson);
        orgParam.setPrivateDomain(privateDomain);
        this.privateDomain = privateDomain;
        this.privateDomainJson = privateDomainJson;
        mOrgParam = orgParam;
    }
    private void addLike(CdzBean bean) {
        mCdzItemBinder.upLike(bean, DataUtil.strAdd(bean.getZanNumber()), "0");
    }
    private void setBannerListener(BannerBinder bannerBinder) {
        bannerBinder.setOnTopicClickListener(o -> onBannerTopicClick(o));
    }
    /**
     * resetOrgParam must run before setHomeParam2 so HomeDataUtil receives the parameters of the
     * org just loaded, and before setOrgName because the header reads them.
     */
    private void setData(EnterpriseHomeBean body) {
        resetOrgParam(body);
        // The item binders were made with the first org's domain and org id; each load hands them
        // the current org's domain and id.
        mNoveltyItemBinder.setHost(privateDomain);
        mZiXuSingleItemBinder.setHost(privateDomain).setOrgId(mCurrentOrgId);
        mZiXuTextImgItemBinder.setHost(privateDomain).setOrgId(mCurrentOrgId);
        mZiXuGridItemBinder.setHost(privateDomain).setOrgId(mCurrentOrgId);
        mHomeDataUtil.setHomeParam2(body, mOrgParam);
        setOrgName(body.getIndexOrgInfo().getCommunityName());
        setHeadData();
        setHomeData();
        // Records the user's own org separately from the org being viewed. The first record's id
        // is used, and an empty list clears it to an empty string.
        new ViewModelProvider(this).get(OrgViewModel.class).postJoinOrgList(1).observe(this, iListResponse -> {
            LogUtils.i("my org list " + (iListResponse.getRecordList() == null ? 0 : iListResponse.getRecordList().size()));
            if (iListResponse.getRecordList() != null && iListResponse.getRecordList().size() > 0) {
                String orgId = iListResponse.getRecordList().get(0).getOrgId();
                UserNManager.getUserNManager().setMyOrgId(orgId);
                LogUtils.i("my orgId " + orgId);
            } else {
                UserNManager.getUserNManager().setMyOrgId("");
                LogUtils.i("置空 my orgId");
            }

        });
        // A name already set from the popup or shop event is kept. Only a blank name falls back to
        // the community name.
        if (TextUtils.isEmpty(mOrgParam.getOrgName()))
            mOrgParam.setOrgName(body.getIndexOrgInfo().getCommunityName());
        UserNManager.getUserNManager().setOrgId(mCurrentOrgId);
        UserNManager.getUserNManager().setCurrentOrg(mOrgParam);
        // The joined-success dialog appears only when the response flags the user as added and
        // NotifyJoinUtil agrees for this user and org. Its confirm callback does nothing.
        if (body.getIndexOrgInfo().isIsHasAdd()) {
            if (NotifyJoinUtil.needNotify(getUserId(), mCurrentOrgId))
                DialogUtils.contentDefineDialog(getActivity(), String.format(ResUtils.getString(R.string.main_join_succeed), mOrgParam.getOrgName()), () -> {

                });
        }

    }

    private void setHeadData() {
        // The header is made visible on the first data if it was INVISIBLE. Banner, notice,
        // columns and menus are then filled from the data already passed in setData.
        if (mHeadView.getVisibility() == View.INVISIBLE) mHeadView.setVisibility(View.VISIBLE);
        mHomeDataUtil.setBanner();
        mHomeDataUtil.setNotice();
        mHomeDataUtil.setColumns();
        mHomeDataUtil.setMenuList();
    }
    /**
     * Rows are news, then activities, then interflow, in that order. setList replaces the whole
     * list, so no rows from a previous org remain. The footer is then requested separately.
     */
    private void setHomeData() {
        List homeList = new ArrayList<>();
        homeList.addAll(mHomeDataUtil.setNewsData());
        homeList.addAll(mHomeDataUtil.setActivityData());
        homeList.addAll(mHomeDataUtil.setInterFlowData());
        mHomeAdapter.setList(homeList);
        requestFooter();
    }
    /**
     * A null name hides the arrow and leaves the old text. An empty name blanks the text and hides
     * the arrow. A non-empty name shows the arrow only when popFlag is true. For example, "Acme"
     * with popFlag false shows no arrow.
     */
    private void setOrgName(String name) {
        if (name == null) {
            showHideArrow(false);
            return;
        }
        showHideArrow(TextUtils.isEmpty(name)?false:popFlag );
        mTvOrgName.setText(StringUtil.ConverString(name,14));
    }

    private void showHideArrow(boolean showArrow ) {
        if(showArrow){
            mTvOrgName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_arrow, 0);
        }else {
            mTvOrgName.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
        }
    }
    private void showPop() {
        // At least two joined orgs and popFlag are both required. Either condition alone can be
        // false after the shop event resets popFlag.
        if (mJoinOrgList == null || mJoinOrgList.size() < 2||!popFlag) {
            return;
        }
        // Each row is a name and org id pair, and the current org id is given to the builder along
        // with the list.
        ListPopup.Builder builder = new ListPopup.Builder(mContext, mCurrentOrgId);
        List<Object[]> list = new ArrayList<>();
        for (SecondNavigationBean.JoinOrgBean org : mJoinOrgList) {
            list.add(new Object[]{org.getGname(), org.getOrgId()});
        }
        builder.setList(list)
                .setListener(new ListPopup.OnListener() {
                    @Override
                    public void dismiss() {
                        mBgPop.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSelected(String result, Object data) {
                        String orgId = (String) data;
                        // Choosing the org already shown does nothing.
                        if (orgId.equals(mCurrentOrgId)) return;
                        mCurrentOrgId = orgId;

                        setOrgName(result);
                        resetParameterFromPopup(orgId);
                        // autoRefresh fires onRefresh, which calls requestData with the id and
                        // domain just set. The joined-org list is not requested again on this
                        // path.
                        mSmartRefreshLayout.autoRefresh();

                    }
                }).showAsDropDown(mTvOrgName);
        // Dims the background while the popup is open. The dismiss callback hides it again.
        mBgPop.setVisibility(View.VISIBLE);
    }
    /**
     * Every navigation from this screen goes through HomeDataUtil.navActivity with a numeric menu
     * code and an optional id or title.
     */
    private void switchMenu(int menuType, String newsId) {
        mHomeDataUtil.navActivity(menuType, newsId);
    }
    private void updateCdzItem(Object res) {
        CdzBean novelty = (CdzBean) res;
        mCdzItemBinder.upItem(novelty, mCurrentPosition);
    }
    /**
     * A missing event, or a joined-org list that is null or empty, is ignored. An org the user has
     * not joined shows a toast. Only a different joined org triggers a reload.
     */
    private void onSelectedOrgChanged(Object result) {
        EnterHomeParam e = (EnterHomeParam) result;
        LogUtils.e("AppHomeListFragment", "AppHomeListFragment:::::" + e);
        if (e == null || mJoinOrgList == null || mJoinOrgList.isEmpty()) return;

        String orgId = e.getOrgId();
        boolean isJoined = false;
        for (SecondNavigationBean.JoinOrgBean org : mJoinOrgList) {
            if (org.getOrgId().equals(orgId)) {
                isJoined = true;
                break;
            }
        }
        if (!isJoined) {
            shortToast(R.string.home_no_join_org);
            return;
        }
        if (!mCurrentOrgId.equals(orgId)) {
            mCurrentOrgId = orgId;
            // Domains are cleared so the stale domain of the old org is not used. onJoinOrgLoaded
            // refills them from the matching joined-org entry before requestData runs.
            privateDomain = null;
            privateDomainJson = null;
            requestJoinedOrgData();
            setOrgName("");
        }

    }

    @Override
    public void actClick(ActivityListBean g) {
        switchMenu(98, g.getId());
    }
    @Override
    public void clickToDetail(NoveltyListBean novelty) {
        // Stores one past the item's own position. discussClick stores the position unchanged, and
        // updateCdzItem uses whichever value was stored last.
        mCurrentPosition = novelty.getPosition() + 1;
        switchMenu(100, novelty.getNoveltyId());
    }

    /**
     * Operate 0 handles collect and 1 handles like; any other value does nothing. Both the auth
     * dialog check and the membership check for the org's private host must pass first. Each
     * branch sends a cancel if the item is already selected and an add otherwise.
     */
    @Override
    public void collectLikeClick(CdzBean novelty, int operate) {
        if (!mHomeDataUtil.showAuthDialog())
            return;
        if (!UserNManager.getUserNManager().checkIsAdd(mHomeDataUtil.getOrgParam().getPrivateHost()))
            return;
        String id = novelty.getId();
        if (operate == 0) {
            if (CdzUtil.getCollectSelect(novelty.getCollection())) {
                // The local collect or like count changes only when this click's own request
                // answers, so taps on several items each update their own item.
                mViewModel.requestNoveltyOperateCancel(privateDomain, id, operate).observe(this, s -> {
                    cancelCollect(novelty);
                });
            } else {
                mViewModel.requestNoveltyCollection(privateDomain, id, operate, novelty.getShareTitle(), novelty.getSharePic()).observe(this, s -> {
                    addCollect(novelty);
                });
            }
        } else if (operate == 1) {
            if (CdzUtil.getZanSelect(novelty.getZan())) {
                mViewModel.requestNoveltyOperateCancel(privateDomain, id, operate).observe(this, s -> {
                    cancelLike(novelty);
                });
            } else {
                mViewModel.requestNoveltyOperate(privateDomain, id, operate).observe(this, s -> {
                    addLike(novelty);
                });
            }
        }

    }

    /**
     * Registers all six event observers with this fragment as lifecycle owner, so each callback
     * runs only while the fragment is active.
     */
    @Override
    protected void dataObserver() {
        registerChangeCompanyFromShop();
        registerPageNav();
        registerJoinQuitOrg();
        registerRefreshNews();
        registerChangeCompanyFromChatOrSetting();
        registerCDZ();
    }

    @Override
    public void discussClick(CdzBean novelty) {
        mCurrentPosition = novelty.getPosition();
        switchMenu(100, novelty.getId());
    }

    @Override
    protected int getMultipleChildLayout() {
        return R.layout.home_fragment_list_test;
    }

    /**
     * initTop runs before initRecyclerView, so the org-name view exists before any data can call
     * setOrgName.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        initTop();
        mSmartRefreshLayout = getViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The list has a single page, so a load-more gesture ends at once in the no-more-data
        // state.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        initRecyclerView();
    }

    /**
     * HomeDataUtil must exist before the header is built from mOrgParam, and every binder is added
     * before setAdapter.
     */
    public void initRecyclerView() {
        mRecycler = getViewById(R.id.home);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(layoutManager);

        // getItemAnimator must return an animator, and the cast needs it to be a
        // SimpleItemAnimator, which the default animator is.
        Objects.requireNonNull(mRecycler.getItemAnimator()).setChangeDuration(0);((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);//解决闪烁
        mHomeAdapter = new BaseBinderAdapter();
        mHomeDataUtil = new HomeDataUtil(mContext, getActivity());
        mHomeAdapter.addHeaderView(mHeadView = mHomeDataUtil.initHeadView(mRecycler, mOrgParam));
        mHeadView.findViewById(R.id.iv_notice).setOnClickListener(this);
        mHomeDataUtil.getIvRkOne().setOnClickListener(this);
        mHomeDataUtil.getIvRkTwo().setOnClickListener(this);
        mHomeDataUtil.getIvRkThree().setOnClickListener(this);
        initItemBinder();
        mRecycler.setAdapter(mHomeAdapter);

    }

    /**
     * The first load starts with the joined-org request, so the domain and certification are
     * settled before the home data is requested.
     */
    @Override
    protected void lazyLoad() {
        requestJoinedOrgData();
    }

    /**
     * Example: tag "news" navigates with code 101 and an empty id. "activity" returns early
     * because it passes a fixed title instead. Unknown tags do nothing.
     */
    @Override
    public void moreClick(MoreItemBean moreBean) {
        int menu = -1;
        switch (moreBean.getTag()) {
            case "news":
                menu = 101;
                break;
            case "activity":
                switchMenu(112, "公司活动");
                return;
            case "interFlow":
                menu = 113;
                break;
            default:
                return;
        }
        switchMenu(menu, "");
    }


    @Override
    public void newsClick(NewsListBean newsListBean) {
        int menu = 99;
        switchMenu(menu, newsListBean.getId());
    }

    /**
     * Tapping the org name opens the switch popup, while the notice, entrance and change icons
     * navigate.
     */
    @Override
    public void onClick(View v) {
        int menuType = -1;
        int viewId = v.getId();
        if (viewId == R.id.tv_org_name) {
            showPop();
        } else if (viewId == R.id.iv_notice) {
            int type = 102;
            switchMenu(type, "");
        } else if (viewId == R.id.iv_rk_one || viewId == R.id.iv_rk_two || viewId == R.id.iv_rk_three) {
            if (v.getTag() == null)
                return;
            // Each entrance image carries its menu code as an Integer tag. An untagged image is
            // ignored.
            menuType = (int) v.getTag();
            switchMenu(menuType, "");
        } else if (viewId == R.id.iv_change) {
            menuType = 114;
            switchMenu(menuType, "");
        }
    }

    /**
     * BrandIdHep is created even when there are no arguments. The initial brand id is saved under
     * the initial org id so resetOrgParam can find it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mBrandIdHep=new BrandIdHep();
        if (args != null) {
            type = args.getString("type");
            mOrgParam = GsonUtils.fromJson(args.getString("orgParam"), OrgParam.class);
            mCurrentOrgId = mOrgParam.getOrgId();
            privateDomain = mOrgParam.getPrivateDomain();
            privateDomainJson = mOrgParam.getPrivateDomainJson();
            isCertification=mOrgParam.isCertification();
            mBrandIdHep.save(mCurrentOrgId,mOrgParam.getBrandId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Videos are released first. The banner is destroyed only if the view setup created it.
        if (mHomeDataUtil ==null||mHomeDataUtil.getBanner()==null)return;
        mHomeDataUtil.getBanner().destroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
        refreshLayout.finishRefresh();
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pauses video, then stops the banner and the marquee, which runs only after a banner
        // exists.
        GSYVideoManager.onPause();
        if (mHomeDataUtil.getBanner()==null) return;
        mHomeDataUtil.getBanner().stop();
        mHomeDataUtil.getTvMarqueeTwo().stopFlipping();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mHomeDataUtil.getBanner()!=null) {
            mHomeDataUtil.getBanner().start();
            mHomeDataUtil.getTvMarqueeTwo().startFlipping();
        }
        // Puts this screen's org back into the shared manager each time the screen is shown.
        UserNManager.getUserNManager().setOrgId(mCurrentOrgId);
    }

    /**
     * The footer response is saved to SharedPreferences as JSON. Any existing footer is removed
     * before the new one is added, so repeated loads leave exactly one footer.
     */
    public void requestFooter() {
        mViewModel.indexHomeFooter(privateDomain, mCurrentOrgId).observe(this, new Observer<OrgFootBean>() {
            @Override
            public void onChanged(OrgFootBean orgFootBean) {
                String footerInfo = GsonUtils.toJson(orgFootBean);
                LogUtils.i("存储企业尾页信息 " + footerInfo);
                SPUtils.getInstance().put("key_org_footer_info", footerInfo);
                mHomeAdapter.removeAllFooterView();
                mHomeAdapter.addFooterView(AddFooter.addFooterView2(getContext(), orgFootBean));
            }
        });
    }
    /**
     * Requires the auth dialog check to pass. It reports the share through shareDetails with code
     * 3, then opens the share for the current domain and org.
     */
    @Override
    public void shareClick(CdzBean novelty) {
        if (!mHomeDataUtil.showAuthDialog())
            return;
        mViewModel.shareDetails(privateDomain, novelty.getId(), 3);
        CdzUtil.shareNovelty(privateDomain, mContext,  novelty,mHomeDataUtil.getOrgParam().getOrgId(),null);

    }


}
