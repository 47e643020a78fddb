/*
 * Applies one enterprise home payload to the home presenter and its fragment. An absent payload or
 * org info ends early, and may show the error state. Otherwise the bean is stored on the presenter
 * and drives, in order: the org name and the cached join flag, the banners, the notice bar, the
 * menus, and a community list of sections whose items are filtered through DislikeRepository.
 * Channel data is then pushed to the list providers, and the refresh view is reset. A join dialog
 * may open once. Finally a head/foot fetch starts, and its result goes to OrgHeadFootObserver.
 */
package app.enterprise.join;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.offline.DislikeRepository;
import app.org.UserSession;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.home.section.FashionCombineBinder;
import app.home.section.SectionData;
import app.home.section.TopicBannerAdapter;
import app.home.section.TopicBannerData;
import app.home.enterprise.EnterpriseHomeFragment;
import app.home.placeholder.HomePlaceholder;
import app.home.vm.HomeKeywordViewModel;
import app.home.vm.OrgHeadFootCallback;
import news.list.provider.NewsGridProvider;
import news.list.provider.NewsRichTextProvider;
import news.list.provider.NewsSingleImgProvider;
import app.resource.util.ResourceUtils;
import app.base.util.AppContextHolder;
import app.log.Logger2;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.home.ActivityBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_base.entity.home.InterFlowBean;
import com.garrario.module_base.entity.home.MoreItemBean;
import com.garrario.module_base.entity.home.NewsBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.NewsListCombineBean;
import com.garrario.module_base.entity.home.NoticeInfoBean;
import com.garrario.module_base.entity.home.TopBannerBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.garrario.module_news.entity.ArticleHep;
import com.garrario.module_news.entity.FashionCombineBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EnterpriseHomeObserver implements Observer {
    public final HomePresenter presenter;
    /**
     * True for a refresh; it only changes the no-data handling below and whether certifying gets
     * set.
     */
    public final boolean refresh;
    public EnterpriseHomeObserver(HomePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }
    @Override
    public final void onChanged(Object data) {
        HomePresenter host = this.presenter;
        boolean isRefresh = this.refresh;
        EnterpriseHomeBean homeBean = (EnterpriseHomeBean) data;
        Objects.requireNonNull(host);
        // A null payload, or one without index org info, counts as no data. The video-scroll
        // runnable is posted after 1500 ms and the cached topic banner items are cleared. Only a
        // non-refresh load then shows the error state, and only while host.certifying is not already
        // set (earlier data stays shown).
        if (homeBean == null || homeBean.getIndexOrgInfo() == null) {
            host.binding.getView().postDelayed(VideoScrollRunnable.instance, 1500L);
            TopicBannerAdapter.bannerTypeIds.clear();
            if (!isRefresh) {
                if (host.certifying) {
                    return;
                }
                host.binding.onError();
                return;
            }
            return;
        }

        if (!isRefresh) {
            // Set only by non-refresh loads; the no-data branch above reads it.
            host.certifying = true;
        }

        host.binding.onContent();
        // Stored before the steps below, which read host.enterpriseHome rather than the local
        // bean.
        host.enterpriseHome = homeBean;
        // Clearing the name when there is no index org keeps an earlier org's name out of
        // orgParam, which the join dialog later formats.
        if (host.hasIndexOrg()) {
            host.orgParam.setOrgName(host.enterpriseHome.getIndexOrgInfo().getCommunityName());
        } else {
            host.orgParam.setOrgName("");
        }

        if (host.hasIndexOrg()) {
            UserSession session = UserSession.SessionHolder.INSTANCE;
            host.enterpriseHome.getIndexOrgInfo().getType();
            Objects.requireNonNull(session);
            String privateDomain = host.orgParam.getPrivateDomain();
            boolean isHasAdd = host.enterpriseHome.getIndexOrgInfo().isIsHasAdd();
            // The join flag is kept in app preferences under a key built from the user id, the
            // private domain and the literal isHasAdd, so each user and domain pair has its own
            // value.
            AppContextHolder.getInstance().prefs.edit().putBoolean(CommonHelper.builderToStringThree(new StringBuilder(), session.userId, privateDomain, "isHasAdd"), isHasAdd).apply();
        }

        List<TopBannerBean> bannerList = host.enterpriseHome.getIndexBannerInfoList();
        // A null banner list leaves both banner views with their earlier data; otherwise the same
        // list feeds eventRouter and the fragment's top banner, and the NoOpCallback listener is
        // attached before notifyDataSetChanged.
        if (bannerList != null) {
            host.eventRouter.setDatas(bannerList);
            host.eventRouter.listener = new NoOpCallback(host);
            host.eventRouter.notifyDataSetChanged();
            host.binding.topBanner.setDatas(bannerList);
        }

        NoticeInfoBean noticeInfo = host.enterpriseHome.getComponentNoticeInfoRespVo();
        if (noticeInfo != null) {
            host.noticeList = noticeInfo.getList();
            ArrayList noticeTitles = new ArrayList<>();
            // A null or empty notice list is replaced by one placeholder whose title and content
            // are both the no-notice string, so the rich title and content views below always get
            // text from the first entry.
            if (host.noticeList == null || host.noticeList.isEmpty()) {
                noticeTitles.add(host.binding.getString(R.string.home_no_notice));
                host.noticeList = new ArrayList<>();
                NoticeInfoBean.ListBean emptyNotice = new NoticeInfoBean.ListBean();
                emptyNotice.setNoticeTitle(host.binding.getString(R.string.home_no_notice));
                emptyNotice.setContent(host.binding.getString(R.string.home_no_notice));
                host.noticeList.add(emptyNotice);
            }

            EnterpriseHomeFragment fragment = host.binding;
            List<NoticeInfoBean.ListBean> notices = host.noticeList;
            Objects.requireNonNull(fragment);
            if (notices != null && notices.size() > 0) {
                NoticeInfoBean.ListBean firstNotice = notices.get(0);
                fragment.richTitle.setText(firstNotice.getNoticeTitle());
                fragment.richContent.setText(firstNotice.getContent());
            }
        }

        // Fixed menus go through bindKingMenus; the scrolling list, when present, goes to
        // kingView, whose taps are routed by KingMenuClickListener.
        host.bindKingMenus(host.enterpriseHome.getIndexKingKongMenuRespVo().getIndexFixKingKongList());
        List<HorizontalKingListBean> kingList = host.enterpriseHome.getIndexKingKongMenuRespVo().getIndexKingKongList();
        if (kingList != null) {
            host.kingView.setList(kingList);
            host.kingView.setOnItemClickListener(new KingMenuClickListener(host));
        }

        // Header adapter input, in order: the brand show bean if present, then the news, activity
        // and fashion sections, which are added even when their source data is null, giving three
        // or four entries.
        ArrayList communityList = new ArrayList<>();
        if (host.enterpriseHome.getBrandShowRespVo() != null) {
            communityList.add(host.enterpriseHome.getBrandShowRespVo());
        }

        HomePlaceholder placeholder = host.communitySection;
        EnterpriseHomeBean sectionSource = host.enterpriseHome;
        Context appContext = AppUtils.sAppContext;
        Objects.requireNonNull(placeholder);
        NewsListCombineBean newsCombine = new NewsListCombineBean();
        ArrayList newsObjects = new ArrayList<>();
        newsCombine.setObjects(newsObjects);

        NewsBean news = sectionSource.getComponentNewsRespVo();
        if (news != null) {
            AppContextHolder newsCache = AppContextHolder.getInstance();
            String newsTitle = news.getTitle();
            newsCache.sharedPreferences.edit().putString("KEY_NEWS", newsTitle).apply();
            // A null news list is treated as empty, which yields the header plus the no-data
            // string.
            List<NewsListBean> newsList = news.getList() != null ? news.getList() : new ArrayList<>();
            // The header's flag uses the unfiltered list: with three news items of which one is
            // disliked it is true and two items follow; with all three disliked it is still true,
            // but only the no-data string follows.
            newsObjects.add(new MoreItemBean(news.getTitle(), news.getSign(), true ^ newsList.isEmpty()));
            if (newsList.isEmpty()) {
                newsObjects.add(appContext.getString(R.string.home_no_data));
            } else {
                ArrayList visibleNews = new ArrayList<>();
                Iterator<NewsListBean> newsIterator = newsList.iterator();

                while(newsIterator.hasNext()) {
                    NewsListBean newsItem;
                    // Dislikes are looked up under company_news_list by item id, and disliked
                    // items are dropped.
                    boolean disliked = DislikeRepository.hasDislike("company_news_list", (newsItem = newsIterator.next()).getId());
                    if (!disliked) {
                        visibleNews.add(newsItem);
                    }
                }

                if (visibleNews.size() > 0) {
                    newsObjects.addAll(visibleNews);
                } else {
                    newsObjects.add(appContext.getString(R.string.home_no_data));
                }
            }
        }

        communityList.add(newsCombine);
        placeholder = host.communitySection;
        sectionSource = host.enterpriseHome;
        Objects.requireNonNull(placeholder);
        SectionData activitySection = new SectionData();
        ArrayList<Object> activityObjects = new ArrayList<>();
        activitySection.items = activityObjects;
        ActivityBean activity = sectionSource.getComponentActivityRespVo();
        if (activity != null) {
            AppContextHolder activityCache = AppContextHolder.getInstance();
            String activityTitle = activity.getTitle();
            // Each section title is cached in shared preferences under its own key, here
            // KEY_ACTIVITY.
            activityCache.sharedPreferences.edit().putString("KEY_ACTIVITY", activityTitle).apply();
            List<ActivityListBean> activityList = activity.getList();
            // Unlike news and fashion, a null activity list adds nothing, not even the header,
            // leaving the activity section empty.
            if (activityList != null) {
                ArrayList topics = new ArrayList<>();
                Iterator<ActivityListBean> activityIterator = activityList.iterator();

                while(activityIterator.hasNext()) {
                    ActivityListBean activityItem;
                    boolean disliked = DislikeRepository.hasDislike("activity_list", (activityItem = activityIterator.next()).getId());
                    if (!disliked) {
                        HomeBannerTopicBean topic;
                        (topic = new HomeBannerTopicBean()).setTitle(activityItem.getTitle());
                        topic.setCover(activityItem.getCover());
                        topic.setTopicId(activityItem.getId());
                        topic.setSubTitle(activityItem.getAddress());
                        topic.setRegistrationDeadline(activityItem.getRegistrationDeadline());
                        topics.add(topic);
                    }
                }

                // The header goes in after the loop but before the content, and its flag again
                // comes from the unfiltered list.
                activityObjects.add(new MoreItemBean(activity.getTitle(), activity.getSign(), !activityList.isEmpty()));
                Object activityContent;
                if (topics.isEmpty()) {
                    Context displayContext = DisplayUtils.appContext;
                    String noData = ResourceUtils.getString(R.string.home_no_data);
                    activityContent = noData;
                } else {
                    // All kept topics go into one TopicBannerData item, so two kept activities
                    // give items of header followed by a single banner holding two topics.
                    TopicBannerData bannerData = new TopicBannerData();
                    activityContent = bannerData;
                    bannerData.items = topics;
                }

                activityObjects.add(activityContent);
            }
        }

        communityList.add(activitySection);
        placeholder = host.communitySection;
        sectionSource = host.enterpriseHome;
        Context fashionContext = AppUtils.sAppContext;
        Objects.requireNonNull(placeholder);
        FashionCombineBean fashionCombine = new FashionCombineBean();
        ArrayList<Object> fashionObjects = new ArrayList<>();
        fashionCombine.setObjects(fashionObjects);
        InterFlowBean interFlow = sectionSource.getComponentInterFlowRespVo();
        if (interFlow != null) {
            AppContextHolder fashionCache = AppContextHolder.getInstance();
            String fashionTitle = interFlow.getTitle();
            fashionCache.sharedPreferences.edit().putString("KEY_FASHION_SHARE", fashionTitle).apply();
            List<NoveltyListBean> list = interFlow.getList() != null ? interFlow.getList() : new ArrayList<>();
            ArrayList prePageList = new ArrayList<>();
            Iterator<NoveltyListBean> noveltyIterator = list.iterator();

            while(noveltyIterator.hasNext()) {
                NoveltyListBean novelty;
                Logger2.debug(CommonHelper.stringToBuilder("\u8fc7\u6ee4\u6570\u636e ").append((novelty = noveltyIterator.next()).getNoveltyId()).toString());
                // Fashion entries are filtered under the share dislike key by novelty id, with
                // debug logs of each id, its result and the kept count.
                boolean disliked = DislikeRepository.hasDislike("share", novelty.getNoveltyId());
                Logger2.debug(CommonHelper.concatBoolean("isDislike ", disliked));
                if (!disliked) {
                    prePageList.add(novelty);
                }
            }

            Logger2.debug(CommonHelper.stringToBuilder("new novelty list size ").append(prePageList.size()).toString());
            fashionObjects.add(new MoreItemBean(interFlow.getTitle(), interFlow.getSign(), true ^ list.isEmpty()));
            if (prePageList.isEmpty()) {
                fashionObjects.add(fashionContext.getString(R.string.home_no_data));
            } else {
                Iterator<NoveltyListBean> visibleIterator = ((ArrayList<NoveltyListBean>) prePageList).iterator();

                // Worked example: kept items A with a title and B without one give header, article
                // of A, B, then the share bean of B, since the untitled branch adds the novelty
                // itself before its share bean.
                while(visibleIterator.hasNext()) {
                    NoveltyListBean visibleNovelty;
                    String noveltyTitle;
                    Object fashionItem;
                    // Items with a title are shown as articles, the others as a novelty followed by its share card
                    if (!TextUtils.isEmpty((noveltyTitle = (visibleNovelty = visibleIterator.next()).getTitle()))) {
                        fashionItem = ArticleHep.getArticle(visibleNovelty);
                    } else {
                        fashionObjects.add(visibleNovelty);
                        fashionItem = AppUtils.toShareBean(visibleNovelty);
                    }

                    fashionObjects.add(fashionItem);
                }
            }
        }

        communityList.add(fashionCombine);
        // The finished list replaces the header adapter's content on every successful emission.
        host.headerAdapter.setList(communityList);
        String privateDomain = host.orgParam.getPrivateDomain();
        String orgId = host.orgParam.getOrgId();
        NewsGridProvider newsProvider = host.newsGridProvider;
        // Every provider gets the private domain as channelId and the org id as channelName; the
        // fashion binder's grid provider also takes the private domain as shareTitle, and the
        // notice section takes it as source.
        newsProvider.channelId = privateDomain;
        newsProvider.channelName = orgId;
        NewsRichTextProvider noveltyProvider = host.noveltySection;
        noveltyProvider.channelId = privateDomain;
        noveltyProvider.channelName = orgId;
        NewsSingleImgProvider topicProvider = host.topicSection;
        topicProvider.channelId = privateDomain;
        topicProvider.channelName = orgId;
        host.noticeSection.source = privateDomain;
        FashionCombineBinder fashionBinder = host.noveltyHolder;
        fashionBinder.singleImgProvider.channelId = privateDomain;
        fashionBinder.richTextProvider.channelId = privateDomain;
        fashionBinder.gridImgProvider.channelId = privateDomain;
        fashionBinder.gridImgProvider.shareTitle = privateDomain;
        fashionBinder.singleImgProvider.channelName = orgId;
        fashionBinder.richTextProvider.channelName = orgId;
        fashionBinder.gridImgProvider.channelName = orgId;
        // Banner type ids are cleared again after the new list is set, and 0 is posted on the
        // shop_video_scroll bus channel.
        TopicBannerAdapter.bannerTypeIds.clear();
        LiveEventBus.get("shop_video_scroll").post(0);
        EnterpriseHomeFragment homeFragment;
        SmartRefreshLayout refreshLayout;
        // Only when the fragment has this refresh layout are the refresh finished, the list
        // scrolled to the top and the app bar expanded without animation.
        if ((refreshLayout = (homeFragment = host.binding).refreshLayout2) != null) {
            refreshLayout.finishRefresh();
            homeFragment.recyclerView2.scrollToPosition(0);
            homeFragment.appBar.setExpanded(true, false);
        }

        UserSession session = UserSession.SessionHolder.INSTANCE;
        // The session now holds the same orgParam object as the presenter, so later changes
        // through either reference are seen by both.
        session.orgParam = host.orgParam;
        if (host.hasIndexOrg() && host.enterpriseHome.getIndexOrgInfo().isIsHasAdd()) {
            String userId = session.userId;
            String currentOrgId = host.orgParam.getOrgId();
            // Stored as "userId:orgId:flag"; the join toast is shown once while the flag is not "1"
            String toastRecord = AppContextHolder.getInstance().sharedPreferences.getString("KEY_JOIN_ORG_APPEND_TOAST", "");
            boolean showToast = false;
            String[] recordParts;
            // Worked example: the record u1:o9, with current user u1 and org o9, is rewritten as
            // u1:o9:1 and the dialog shows; the next load sees part three as 1 and stays silent. A
            // record for another user or org, or one with fewer than two parts, leaves both the
            // record and showToast unchanged.
            if (!TextUtils.isEmpty(toastRecord) && (recordParts = toastRecord.split(":")).length >= 2) {
                String recordUserId = recordParts[0];
                String recordOrgId = recordParts[1];
                if ((recordParts.length < 3 || !recordParts[2].equals("1")) && userId.equals(recordUserId) && currentOrgId.equals(recordOrgId)) {
                    String shownRecord = (new StringBuffer()).append(userId).append(":").append(currentOrgId).append(":").append("1").toString();
                    AppContextHolder toastCache = AppContextHolder.getInstance();
                    CommonHelper.putStringPref(toastCache.sharedPreferences, "KEY_JOIN_ORG_APPEND_TOAST", shownRecord);
                    showToast = true;
                }
            }

            if (showToast) {
                FragmentActivity hostActivity = host.viewModelOwner;
                Context displayContext = DisplayUtils.appContext;
                // The message fills the org name into the join-succeed string, and
                // EmptyAction.instance is passed as the dialog action.
                CommonUtils.showOkDialog(hostActivity, String.format(ResourceUtils.getString(R.string.main_join_succeed), host.orgParam.getOrgName()),
                        EmptyAction.instance, false);
            }
        }

        HomeKeywordViewModel viewModel = host.homeViewModel;
        String headDomain = host.orgParam.getPrivateDomain();
        String headOrgId = host.orgParam.getOrgId();
        Objects.requireNonNull(viewModel);
        // Each successful emission creates a new LiveData and a new observer bound to
        // host.lifecycleOwner for the head/foot result.
        MutableLiveData headFootData = new MutableLiveData<>();
        io.reactivex.Flowable headFootStream = viewModel.repository.fetchOrgHeadFoot(headDomain, headOrgId);
        OrgHeadFootCallback callback = new OrgHeadFootCallback(viewModel, false, headFootData);
        // OrgHeadFootCallback is given headFootData when it is built, is subscribed to the
        // repository flowable, and is registered with addSubscribe on the view model.
        headFootStream.subscribe(callback);
        viewModel.addSubscribe(callback);
        headFootData.observe(host.lifecycleOwner, new OrgHeadFootObserver(host));
    }
}
