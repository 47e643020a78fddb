/*
 * Binds CourseInfoBean rows for upcoming courses, filling in the title, start time, speaker, logo
 * and watch count into the layout the caller supplies. Rows whose layout has btn_countdown show a
 * countdown that one shared Handler refreshes each second until the start time passes. The
 * button's tag holds the bound start time, and ticks only rewrite the text while the tag still
 * matches their own course. onDetachedFromRecyclerView removes all pending ticks and drops the
 * Handler, after which binds start no timers.
 */
package com.garrario.module_live.adapter;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_live.R;
import com.garrario.module_live.entity.CourseInfoBean;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

/**
 * @des 直播相关列表
 */
public class LiveSoonAdapter extends BaseQuickAdapter<CourseInfoBean, BaseViewHolder> {


    private Handler handler;
    private Runnable runnable;

    /**
     * The row layout comes from the caller, and a Handler on the calling thread's Looper drives
     * the countdowns.
     */
    public LiveSoonAdapter(int layoutResId) {
        super(layoutResId);
        handler = new Handler();
    }

    /**
     * 根据截止时间，获取时间差
     */
    private long getDelta(String time){
        // Both strings are parsed with the same yyyy-MM-dd HH:mm:ss pattern and subtracted, so a
        // time 90 seconds ahead yields 90000 and a past time gives a negative value.
        String currentTime = TimeUtils.getNowString();
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        return TimeUtils.string2Millis(time,format) - TimeUtils.string2Millis(currentTime,format);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseInfoBean courseInfoBean) {

        holder.setText(R.id.tv_title, courseInfoBean.getcourseName());
        holder.setText(R.id.tv_start_time, "开始时间：" + courseInfoBean.getStartTime());
        holder.setText(R.id.tv_role_person, "主讲嘉宾：" + courseInfoBean.getUsersName());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_live_logo), courseInfoBean.getcourseLogo(), R.mipmap.top_banner);
        holder.setText(R.id.tv_person_num, courseInfoBean.getWatchCount() + "观看");

        // Layouts without btn_countdown get no countdown and no timer.
        if (holder.getViewOrNull(R.id.btn_countdown) != null) {
            // A past start time hides and clears the button, and the tag is still set so that
            // ticks from a course this holder showed earlier stop rewriting its text.
            if(DataUtil.getDeltaTime(courseInfoBean.getStartTime()) < 0){
                holder.setText(R.id.btn_countdown,"");
                holder.setVisible(R.id.btn_countdown,false);
                holder.getView(R.id.btn_countdown).setTag(courseInfoBean.getStartTime());
            }else{
                holder.setVisible(R.id.btn_countdown,true);
                holder.setText(R.id.btn_countdown, "倒计时:" + TimeUtils.getFitTimeSpanByNow(courseInfoBean.getStartTime(), 4));
                holder.getView(R.id.btn_countdown).setTag(courseInfoBean.getStartTime());
                if(handler != null){
                    // A tick does not stop when the tag changes; it keeps re-posting while its own
                    // course is still upcoming and only skips the text update.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            Log.d("TAG", "run: -----------");
                            // Removing this task first keeps at most one queued copy before the
                            // repost below.
                            handler.removeCallbacks(this);
                            if(DataUtil.getDeltaTime(courseInfoBean.getStartTime()) < 0){
                                holder.setText(R.id.btn_countdown,"");
                                holder.setVisible(R.id.btn_countdown,false);
                            }else{
                                handler.postDelayed(this,1000);
                                // The equals check on the start-time string makes the text follow
                                // the course the holder shows now.
                                if (holder.getView(R.id.btn_countdown).getTag().equals(courseInfoBean.getStartTime())){
                                    holder.setVisible(R.id.btn_countdown,true);
                                    holder.setText(R.id.btn_countdown, "倒计时:" + TimeUtils.getFitTimeSpanByNow(courseInfoBean.getStartTime(), 4));
                                }
                            }
                        }
                    };
                    // The first tick comes one second after binding.
                    handler.postDelayed(runnable,1000);
                }
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears every pending tick at once, and with handler null, later binds start none.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
