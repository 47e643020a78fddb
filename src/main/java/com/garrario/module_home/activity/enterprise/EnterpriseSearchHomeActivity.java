/*
 * Shows an organisation's home screen as one scrolling list: a header with banner, notice, columns
 * and menu, then news, activity, interflow and footer rows. Each row is drawn by the binder
 * registered for that row's class. The injected OrgParam supplies the ids and domains for every
 * request. When initData's home request answers, the list is filled once without a footer, then
 * again when the footer request answers. All row and header clicks go through switchMenu. A
 * UserNManager counter, raised in each onCreate, lets the close_activity_for_repeat event posted
 * from initData finish an instance that is currently stopped.
 */
package com.garrario.module_home.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.CloseActivityForRepeatParam;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.binder.BannerBinder;
import com.garrario.module_home.adapter.binder.EmptyItemBinder;
import com.garrario.module_home.adapter.binder.MoreItemBinder;
import com.garrario.module_home.adapter.binder.ViewTypeEnum;
import com.garrario.module_home.adapter.binder.activity.ActivityItemBinder;
import com.garrario.module_home.adapter.binder.activity.ActivityWcBean;
import com.garrario.module_home.adapter.binder.activity.ActivityWcItemBinder;
import com.garrario.module_home.adapter.binder.activity.ShopFootBinder;
import com.garrario.module_home.adapter.binder.news.NewsListItemBinder;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.garrario.module_home.entity.MoreItemBean;
import com.garrario.module_home.util.HomeDataUtil;
import com.garrario.module_home.vm.HomeViewModel;
import com.garrario.module_news.adapter.binder.ZiXuGridItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuSingleItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuTextImgItemBinder;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.garrario.module_news.entity.ZiXuTextImgBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/Enterprise_SearchHome")
public class EnterpriseSearchHomeActivity extends BaseListBinderActivity<HomeViewModel> implements View.OnClickListener, ActivityItemBinder.ActClickListener, NewsListItemBinder.NewsClickListener, MoreItemBinder.MoreClickListener, NoveltyItemBinder.NoveltyListener, CdzItemBinder.CdzListener {

    /**
     * Filled from the intent's "parameter" extra by the Autowired injector. It is dereferenced
     * below without null checks.
     */
    @Autowired
    OrgParam parameter;

    private HomeDataUtil mHomeDataUtil;
    private View mHeadView;

    private String type;
    private String mOrgId;

    private String mCurrentOrgId;
    private String privateDomain;

    private CdzItemBinder mSpdfItemBinder;

    /**
     * Count returned by the last like or collect request; applyNoveltyState stores it just before
     * the row helpers read it.
     */
    private String mNumber;
    /**
     * Row that a later CDZ event refreshes. clickToDetail stores position + 1, while discussClick
     * stores the position unchanged.
     */
    private int mCurrentPosition;
    /*【资讯】 点击收藏(操作类型：0),点赞(操作类型：1) 相关*/


    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Read here because the three self-media binders below are built with this org id and
        // domain.
        mCurrentOrgId = parameter.getOrgId();
        privateDomain = parameter.getPrivateDomain();
        // HomeDataUtil builds and holds the header view and its icons; this activity only wires
        // their clicks and feeds it data.
        mHomeDataUtil = new HomeDataUtil(mContext, this);
        mHeadView = mHomeDataUtil.initHeadView(mRecyclerView, parameter);
        //首页头部 轮播图，公告，菜单数据
        mHeadView.findViewById(R.id.iv_notice).setOnClickListener(this);
        mHomeDataUtil.getIvRkOne().setOnClickListener(this);
        mHomeDataUtil.getIvRkTwo().setOnClickListener(this);
        mHomeDataUtil.getIvRkThree().setOnClickListener(this);
        // The header sits above the bound rows; setHomeData replaces only the rows.
        adapter.addHeaderView(mHeadView);

        // Binders are keyed by the row object's class, so the lists HomeDataUtil returns must hold
        // only the classes registered here.
        BannerBinder binder = new BannerBinder();
        setBannerListener(binder);
        adapter.addItemBinder(ViewTypeEnum.BannerType.class, binder);
        adapter.addItemBinder(String.class, new EmptyItemBinder());
        adapter.addItemBinder(MoreItemBean.class, new MoreItemBinder().setMoreClickListener(this));
        ActivityWcItemBinder actWcBinder = new ActivityWcItemBinder(mContext);
        actWcBinder.getActivityItemBinder().setActClickListener(this);
        adapter.addItemBinder(ActivityWcBean.class, actWcBinder);
        adapter.addItemBinder(NewsListBean.class, new NewsListItemBinder().setNewsClickListener(this));
        //自媒体-文章类型
        adapter.addItemBinder(ZiXuTextImgBean.class, new ZiXuTextImgItemBinder(privateDomain).setOrgId(mCurrentOrgId));
        //自媒体-单图类型
        adapter.addItemBinder(ZiXuSingleItemBean.class, new ZiXuSingleItemBinder(privateDomain).setOrgId(mCurrentOrgId));
        //自媒体-九宫格类型
        adapter.addItemBinder(ZiXuGridImgBean.class, new ZiXuGridItemBinder(privateDomain).setOrgId(mCurrentOrgId));
        adapter.addItemBinder(NoveltyListBean.class, new NoveltyItemBinder(this).setNoveltyListener(this));
        // Kept in a field because like, collect and CDZ-event updates all call upLike, upCollect
        // and upItem on this same instance.
        mSpdfItemBinder = new CdzItemBinder().setClickListener(this);
        adapter.addItemBinder(CdzBean.class, mSpdfItemBinder);
        adapter.addItemBinder(OrgFootBean.class, new ShopFootBinder());//机构底部栏

        setEnable(true, false);
    }

    @Override
    public void clickToDetail(NoveltyListBean bean) {
        // A novelty reported at position 4 makes the next CDZ event update row 5.
        mCurrentPosition = bean.getPosition() + 1;
        switchMenu(100, bean.getNoveltyId());
    }

    @Override
    public void collectLikeClick(CdzBean spdfBean, int state) {
        // Nothing happens unless the auth check passes and the user has joined this private host.
        if (!mHomeDataUtil.showAuthDialog()) return;
        if (!UserNManager.getUserNManager().checkIsAdd(parameter.getPrivateHost())) return;//是否加入
        String id = spdfBean.getId();
        // State 0 toggles collect and state 1 toggles like; any other state does nothing.
        if (state == 0) {//收藏
            // Already collected: the cancel request runs and its answer applies setCollectState,
            // which passes "1".
            if (CdzUtil.getCollectSelect(spdfBean.getCollection())) {
                // Each click's row update runs once, when its own request answers.
                mViewModel.requestNoveltyOperateCancel(parameter.getPrivateHost(), id, state)
                        .observe(this, number -> applyNoveltyState(number, () -> setCollectState(spdfBean)));
            } else {
                // Not yet collected: the share title and picture go with the request, and its
                // answer applies resetCollectState, which passes "0".
                mViewModel.requestNoveltyCollection(parameter.getPrivateHost(), id, state, spdfBean.getShareTitle(), spdfBean.getSharePic())
                        .observe(this, number -> applyNoveltyState(number, () -> resetCollectState(spdfBean)));
            }
        } else if (state == 1) {//点赞
            // Already liked: cancel and apply setLikeState; otherwise like and apply
            // resetLikeState.
            if (CdzUtil.getZanSelect(spdfBean.getZan())) {
                mViewModel.requestNoveltyOperateCancel(parameter.getPrivateHost(), id, state)
                        .observe(this, number -> applyNoveltyState(number, () -> setLikeState(spdfBean)));
            } else {
                mViewModel.requestNoveltyOperate(parameter.getPrivateHost(), id, state)
                        .observe(this, number -> applyNoveltyState(number, () -> resetLikeState(spdfBean)));
            }
        }
    }

    /*【创知点】 点赞相关*/
    private void setLikeState(CdzBean spdfBean) {
        // Passes the count that applyNoveltyState stored just before this call, together with the
        // flag "1".
        mSpdfItemBinder.upLike(spdfBean, mNumber, "1");
    }

    private void resetLikeState(CdzBean spdfBean) {
        mSpdfItemBinder.upLike(spdfBean, mNumber, "0");
    }

    /*【创知点】 收藏 相关*/
    private void setCollectState(CdzBean spdfBean) {
        mSpdfItemBinder.upCollect(spdfBean, mNumber, "1");
    }

    private void resetCollectState(CdzBean spdfBean) {
        mSpdfItemBinder.upCollect(spdfBean, mNumber, "0");
    }


    @Override
    protected void dataObserver() {
        // CDZ events refresh one row in place, and the close event may finish this instance.
        getEventMsg("CDZ", this::refreshCdzItem);
        getEventMsg("close_activity_for_repeat", this::closeIfRepeated);
    }

    private void applyNoveltyState(String number, Runnable update) {
        // Order matters: the count is stored before update runs, because the set and reset helpers
        // read mNumber instead of taking it as an argument.
        mNumber = number;
        update.run();
    }

    private void refreshCdzItem(Object event) {
        // The CDZ event payload must be a CdzBean; any other type makes this cast throw.
        CdzBean bean = (CdzBean) event;
        mSpdfItemBinder.upItem(bean, mCurrentPosition);
    }

    private void closeIfRepeated(Object event) {
        // A started instance ignores the event, including the one whose initData just posted it.
        if (!isStoped) {
            return;
        }
        LogUtils.i("EnterpriseSearchActivity 计数 " + UserNManager.getUserNManager().getactivityCntForSearchHome());
        // The first stopped instance to handle the event resets the shared counter and finishes.
        // Later handlers then see the counter after that reset.
        if (UserNManager.getUserNManager().getactivityCntForSearchHome() > 0) {
            LogUtils.i("关闭 EnterpriseSearchActivity");
            UserNManager.getUserNManager().resetActivityCntForSearchHome();
            finish();
        }
    }

    @Override
    public void discussClick(CdzBean spdfBean) {
        mCurrentPosition = spdfBean.getPosition();
        switchMenu(100, spdfBean.getId());
    }

    @Override
    public void shareClick(CdzBean spdfBean) {
        // The share is reported to the server and the share flow opens at once, without waiting
        // for that report.
        if (!mHomeDataUtil.showAuthDialog()) return;
        mViewModel.shareDetails(parameter.getPrivateHost(), spdfBean.getId(), 3);
        CdzUtil.shareNovelty(parameter.getPrivateHost(), mContext, spdfBean, parameter.getOrgId(), null);
    }

    @Override
    protected void retryData() {
        refreshPagerData();
    }

    /**
     * Set in onStop and cleared in onStart, so only an instance that is stopped now can be closed
     * by the event.
     */
    private boolean isStoped = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //关闭除了最底层的activity
        postEventMsg("close_activity_for_repeat", new CloseActivityForRepeatParam());
        // Captured only after the close event is posted; refreshPagerData below reads mOrgId, so
        // it must come after this.
        type = parameter.getType();
        mOrgId = parameter.getOrgId();
        refreshPagerData();
    }

    @Override
    protected void refreshData(int pageSize) {
        // The base refresh runs first, then the whole page is reloaded; pageSize plays no part in
        // that reload.
        super.refreshData(pageSize);
        refreshPagerData();
    }

    private void refreshPagerData() {
        // Each refresh observes a new home request; its result goes to onHomeLoaded.
        mViewModel.getHome(parameter.isCertification(), parameter.getPrivateDomain(), mOrgId, "multiState").observe(this, this::onHomeLoaded);
    }

    private void onHomeLoaded(EnterpriseHomeBean bean) {
        // The rows are drawn at once without a footer, so they don't wait for the footer request.
        // The whole page is drawn again for each footer emission.
        setData(bean, null);
        mViewModel.indexHomeFooter(parameter.getPrivateDomain(), mOrgId)
                .observe(this, orgFootBean -> applyHomeData(bean, orgFootBean));
    }

    private void applyHomeData(EnterpriseHomeBean bean, OrgFootBean orgFootBean) {
        setData(bean, orgFootBean);
    }

    private void setData(EnterpriseHomeBean bean, OrgFootBean orgFootBean) {
        // Must come first: the header setters and row builders called below take no arguments and
        // work from what this call stores.
        mHomeDataUtil.setHomeParam2(bean, parameter);
        //设置首页XX的顶部-label标题
        setContentTitle(StringUtil.ConverString(bean.getIndexOrgInfo().getCommunityName(), 12));
        setHeadData();
        setHomeData(orgFootBean);
    }

    private void setHeadData() {
        // The header may start invisible; the first load shows it, and it stays visible
        // afterwards.
        if (mHeadView.getVisibility() == View.INVISIBLE) {
            mHeadView.setVisibility(View.VISIBLE);
        }
        mHomeDataUtil.setBanner();
        mHomeDataUtil.setNotice();
        mHomeDataUtil.setColumns();
        mHomeDataUtil.setMenuList();
    }


    private void setHomeData(OrgFootBean orgFootBean) {
        // Each load builds a fresh list that replaces every row: news, then activities, then
        // interflow, and the footer last when present.
        List<Object> itemList = new ArrayList<>();
        itemList.addAll(mHomeDataUtil.setNewsData());
        itemList.addAll(mHomeDataUtil.setActivityData());
        itemList.addAll(mHomeDataUtil.setInterFlowData());
        // Null on the first pass from onHomeLoaded, so the footer row appears only once the footer
        // request answers.
        if (orgFootBean != null) {
            itemList.add(orgFootBean);
        }
        mAdapter.setList(itemList);
    }

    //设置轮播图监听(点击事件)
    private void setBannerListener(BannerBinder binder) {
        binder.setOnTopicClickListener(bean -> onBannerTopicClick(bean));
    }

    private void onBannerTopicClick(HomeBannerTopicBean bean) {
        // A banner without a topic id does nothing when tapped.
        if (TextUtils.isEmpty(bean.getTopicId())) return;
        switchMenu(98, bean.getTopicId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("EnterpriseSearchHomeActivity 创建一次");
        // Counts created instances for closeIfRepeated, which reads and resets this counter.
        UserNManager.getUserNManager().addactivityCntForSearchHome();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStoped = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStoped = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback is paused through the shared GSYVideoManager whenever this screen pauses.
        GSYVideoManager.onPause();
        // The banner check also guards the marquee: both stop, and start again in onResume, only
        // when HomeDataUtil exists and has a banner.
        if (mHomeDataUtil != null && mHomeDataUtil.getBanner() != null) {
            mHomeDataUtil.getBanner().stop();
            mHomeDataUtil.getTvMarqueeTwo().stopFlipping();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHomeDataUtil != null && mHomeDataUtil.getBanner() != null) {
            mHomeDataUtil.getBanner().start();
            mHomeDataUtil.getTvMarqueeTwo().startFlipping();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, not only this screen's.
        GSYVideoManager.releaseAllVideos();
        if (mHomeDataUtil != null && mHomeDataUtil.getBanner() != null) {
            mHomeDataUtil.getBanner().destroy();
        }
    }

    @Override
    public void newsClick(NewsListBean bean) {
        switchMenu(99, bean.getId());
    }

    @Override
    public void actClick(ActivityListBean bean) {
        switchMenu(98, bean.getId());
    }

    @Override
    public void moreClick(MoreItemBean moreItemBean) {
        int menuType;
        // Each tag maps to a fixed menu type opened with an empty id; an unknown tag opens
        // nothing.
        switch (moreItemBean.getTag()) {
            case "activity":
                menuType = 112;
                break;
            case "interFlow":
                menuType = 113;
                break;
            case "news":
                menuType = 101;
                break;
            default:
                return;
        }
        switchMenu(menuType, "");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        int menuType;
        if (id == R.id.iv_notice) {
            menuType = 102;
        } else if ((id == R.id.iv_rk_one || id == R.id.iv_rk_two || id == R.id.iv_rk_three) && v.getTag() instanceof Integer) {
            // Entry icons carry their menu type as an Integer tag; an icon left untagged opens
            // nothing.
            menuType = (Integer) v.getTag();
        } else {
            return;
        }
        switchMenu(menuType, "");
    }

    /**
     * Every navigation from this screen passes through here: if the auth dialog check fails,
     * nothing opens.
     */
    private void switchMenu(int menuType, String id) {
        if (!mHomeDataUtil.showAuthDialog()) return;
        mHomeDataUtil.navActivity(menuType, id);
    }
}
