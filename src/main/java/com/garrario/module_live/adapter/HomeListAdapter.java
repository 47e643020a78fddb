/*
 * Binds a sectioned home list whose headers use live_section_item_head and whose rows use one of
 * five layouts picked by item type. convert casts each row's object to HotVideoBean for HOTVIDEO
 * rows and to CourseInfoBean for the other filled types, while convertHeader turns the section
 * title into a label, an icon and "more" links. SOON rows share one Handler that refreshes each
 * countdown once a second. onDetachedFromRecyclerView clears that Handler so no countdown ticks
 * outlive the list.
 */
package com.garrario.module_live.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_live.R;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HotVideoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @des 直播相关列表
 */
public class HomeListAdapter extends BaseSectionQuickAdapter<HomeListSection, BaseViewHolder> {

    /**
     * Scheduler bound to the Looper of the thread that built the adapter and shared by every SOON
     * countdown; it is null after detach, so later binds start no timers.
     */
    private Handler handler;
    /**
     * Holds only the most recently started countdown task; earlier tasks stay queued on handler
     * through their own references.
     */
    private Runnable runnable;

    //空页面布局
    public static final int ITEM_EMPTY = 0;
    //直播中布局
    public static final int LIVING = 1;
    //即将开播布局
    public static final int SOON = 2;
    //直播回放布局
    public static final int RECORDED = 3;
    //精彩视频界面
    public static final int HOTVIDEO = 4;


    /**
     * The header layout goes to the superclass, and each addItemType call pairs a type constant
     * with its row layout; the context argument is not stored.
     */
    public HomeListAdapter(Context context) {
        super(R.layout.live_section_item_head);
        addItemType(ITEM_EMPTY, R.layout.live_home_list_item_empty);
        addItemType(LIVING, R.layout.live_home_section_item_living);
        addItemType(SOON, R.layout.live_home_section_item_soon);
        addItemType(RECORDED, R.layout.live_base_list_item_recorded);
        addItemType(HOTVIDEO, R.layout.live_base_list_item_video);
        // Taps on iv_share_image reach the child-click listener in any row layout that contains
        // it.
        addChildClickViewIds(R.id.iv_share_image);
        handler = new Handler();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeListSection section) {
        // Empty rows only show their bottom spacer, when the layout has one, and skip all data
        // binding.
        if (holder.getItemViewType() == ITEM_EMPTY) {
            if (holder.getViewOrNull(R.id.space_bottom) != null) {
                holder.getView(R.id.space_bottom).setVisibility(View.VISIBLE);
            }
            return;
        }
        ImageView iv_live_logo = holder.getView(R.id.iv_live_logo);
        if (holder.getItemViewType() == HOTVIDEO) {
            HotVideoBean hotVideoBean = (HotVideoBean) section.getObject();
            holder.setText(R.id.tv_person_num, hotVideoBean.getTotal() + "观看");
            PhotoUtil.loadBgDefaultImg(iv_live_logo, hotVideoBean.getFirstPicPath(), R.mipmap.top_banner);
            holder.setText(R.id.tv_title, hotVideoBean.getTitle());
        } else {
            // LIVING, SOON and RECORDED rows are all expected to carry a CourseInfoBean; any other
            // object here throws ClassCastException.
            CourseInfoBean courseInfoBean = (CourseInfoBean) section.getObject();
            if (holder.getItemViewType() == SOON) {
                LogUtils.d("countdown:" + courseInfoBean.getStartTime());
                if (holder.getViewOrNull(R.id.btn_countdown) != null) {
                    // A negative delta means the start time has passed, so the countdown is
                    // cleared and hidden.
                    if(DataUtil.getDeltaTime(courseInfoBean.getStartTime()) < 0){
                        holder.setText(R.id.btn_countdown,"");
                        holder.setVisible(R.id.btn_countdown,false);
                    }else{
                        holder.setVisible(R.id.btn_countdown,true);
                    }
                    holder.setText(R.id.btn_countdown, "倒计时:" + TimeUtils.getFitTimeSpanByNow(courseInfoBean.getStartTime(), 4));
                    // The tag records which course this holder was last bound to, so ticks can
                    // tell when the holder has been reused for another course.
                    holder.getView(R.id.btn_countdown).setTag(courseInfoBean.getStartTime());
                    if(handler != null){
                        // Each bind creates a new task that captures this holder and course and
                        // re-posts itself every second until the start time passes or the tag
                        // changes.
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: -----------");
                                // Removing any queued copy of this task first keeps at most one
                                // copy pending before it re-posts below.
                                handler.removeCallbacks(this);
                                // Tags are compared with equals on the start-time string, so two
                                // courses with identical start times count as the same and both
                                // keep updating.
                                if (!holder.getView(R.id.btn_countdown).getTag().equals(courseInfoBean.getStartTime())) {
                                    return;
                                }
                                if(DataUtil.getDeltaTime(courseInfoBean.getStartTime()) < 0){
                                    holder.setText(R.id.btn_countdown,"");
                                    holder.setVisible(R.id.btn_countdown,false);
                                }else{
                                    holder.setVisible(R.id.btn_countdown,true);
                                    // The next tick is queued before the text is rewritten, so the
                                    // chain goes on even if that update is skipped.
                                    handler.postDelayed(this,1000);
                                    // Only rewrites the text while the tag still matches this
                                    // course. A tick whose tag no longer matches stops above.
                                    if (holder.getView(R.id.btn_countdown).getTag().equals(courseInfoBean.getStartTime())){
                                        holder.setText(R.id.btn_countdown, "倒计时:" + TimeUtils.getFitTimeSpanByNow(courseInfoBean.getStartTime(), 4));
                                    }
                                }
                            }
                        };
                        // The first tick runs one second after binding; until then the text set
                        // above stays on screen.
                        handler.postDelayed(runnable,1000);
                    }
                }
            }
            holder.setText(R.id.tv_title, courseInfoBean.getcourseName());
            holder.setText(R.id.tv_start_time, "开始时间：" + courseInfoBean.getStartTime());
            holder.setText(R.id.tv_role_person, "主讲嘉宾：" + courseInfoBean.getUsersName());
            PhotoUtil.loadBgDefaultImg(iv_live_logo, courseInfoBean.getcourseLogo(), R.mipmap.top_banner);
            holder.setText(R.id.tv_person_num, courseInfoBean.getWatchCount() + "观看");

            //最后一个大小调整
            if (holder.getViewOrNull(R.id.space_bottom) != null) {
                // The spacer is reset first because holders are reused; otherwise a spacer shown
                // at one position would stay visible at another.
                holder.getView(R.id.space_bottom).setVisibility(View.GONE);
            }
            // Only the entry second from the end of getData() gets the spacer, with headers
            // counted, and only when the list holds more than two entries. For example, with 6
            // entries the one at index 4 shows it. The match is by reference.
            if (getData().size() > 2) {
                HomeListSection o = getData().get(getData().size() - 2);
                if (o == section) {
                    if (holder.getViewOrNull(R.id.space_bottom) != null) {
                        holder.getView(R.id.space_bottom).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull HomeListSection item) {
        // tv_more_bottom starts hidden on each bind, and only recorded and hotVideo headers turn
        // it back on.
        helper.setVisible(R.id.tv_more_bottom, false);
        String tag = "";
        String categoryLabel = item.getTitle();
        // Unknown titles show 默认 and leave the icon and tv_more as the reused view had them.
        switch (categoryLabel) {
            case "recorded":
                tag = "直播回看";
                helper.setVisible(R.id.tv_more, false);
                helper.setVisible(R.id.tv_more_bottom, true);
                helper.setImageResource(R.id.iv_center, R.mipmap.top_section_record_ic);
                break;
            case "living":
                tag = "直播中";
                helper.setImageResource(R.id.iv_center, R.mipmap.top_section_living_ic);
                helper.setVisible(R.id.tv_more, false);
                break;
            case "soon":
                tag = "即将开播";
                helper.setVisible(R.id.tv_more, true);
                helper.setImageResource(R.id.iv_center, R.mipmap.top_section_soon_ic);
                break;
            case "hotVideo":
                tag = "精彩视频";
                helper.setVisible(R.id.tv_more, false);
                helper.setVisible(R.id.tv_more_bottom, true);
                helper.setImageResource(R.id.iv_center, R.mipmap.top_section_record_ic);
                break;
            default:
                tag = "默认";
                break;
        }
        // Both "more" links are hidden when the section object is null, is not a List, or is an
        // empty List, which overrides the switch. For example, a soon header with an empty list
        // shows no "more" link.
        if (item.getObject() != null) {
            if (!(item.getObject() instanceof List) || ((List) item.getObject()).size() == 0) {
                helper.setVisible(R.id.tv_more, false);
                helper.setVisible(R.id.tv_more_bottom, false);
            }
        } else {
            helper.setVisible(R.id.tv_more, false);
            helper.setVisible(R.id.tv_more_bottom, false);
        }
        helper.setText(R.id.tv_content_title, tag);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing all callbacks ends every pending countdown, and nulling handler makes later
        // binds skip starting new ones.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
