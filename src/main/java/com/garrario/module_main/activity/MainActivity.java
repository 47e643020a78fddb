package com.garrario.module_main.activity;

import com.garrario.module_me.fragment.PersonalCenterFragment;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_main.R;
import com.garrario.module_main.vm.GuideViewModel;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

@Route(path = "/main/Main")
public class MainActivity extends AbsLifecycleActivity<GuideViewModel> implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup mMRadioGroup;
    private List<SupportFragment> fragments = new ArrayList<>();
    private int lastIndex = 0;

    private QBadgeView unreadMessageUnreadBadgeView;
    private Button msgBtn;
    private BottomSheetDialog dialog;
    private EnterHomeParam outParam=null;
    private void hideUnreadMessageBadgeView() {
        if (unreadMessageUnreadBadgeView != null) {
            unreadMessageUnreadBadgeView.hide(true);
            unreadMessageUnreadBadgeView = null;
        }
    }

    private void homeRefresh(){
        if(outParam!=null){
            postEventMsg("home_refresh_data",outParam);
            outParam = null;
        }
    }
    @Override
    protected void dataObserver() {
        super.dataObserver();
        getEventMsg("SWITCH_MAIN", new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                EnterHomeParam enterHomeParam = (EnterHomeParam) data;
                if(enterHomeParam!=null) {
                    mMRadioGroup.check(R.id.rb_home);
                    postEventMsg("switch_single_school",enterHomeParam);
                }
            }
        });

        mViewModel.getAdvertising();
        getEventMsg("out_org", new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                outParam = (EnterHomeParam) o;
            }
        });
        // 未读消息
        LiveEventBus.get("msgUnRead").observeSticky(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (data instanceof Integer) {
                    int msgCount = (int) data;
                    if (msgCount > 0) {
                        showUnreadMessageBadgeView(msgCount);
                    } else {
                        hideUnreadMessageBadgeView();
                    }
                }
            }
        });
    }
    @Override
    public int getContentLayout() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mMRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mMRadioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_center).setOnClickListener(v -> showBottomSheetListDialog());
        findViewById(R.id.iv_center).setVisibility(View.VISIBLE);
        msgBtn = (Button) findViewById(R.id.rb_msg);
        msgBtn.setVisibility(View.VISIBLE);
        msgBtn.setOnClickListener(v->{
            RouterUtil.navActivity("/im/main");
        });
        /*
         *去除历史Activity
         * */
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if(activity.getClass()== MainActivity.class){
                if(activity!=ActivityUtils.getTopActivity()){
                    LogUtils.d("此时有多余的MainActivity,关掉历史MainActivity");
                    activity.finish();
                }
            }

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fragments.add(RouterUtil.getHomeFragment());
        fragments.add(RouterUtil.navFragment("/news/News"));
        // Route "/me/Me" gives the main version's MeFragment (needs an AppActivity host); this
        // screen keeps its own copy.
        fragments.add(new PersonalCenterFragment());
        loadMultipleRootFragment(R.id.frameLayout, 0, fragments.get(0), fragments.get(1), fragments.get(2));
    }

    @Override
    protected void initStatusBar(View statusBar) {
        super.initStatusBar(statusBar);
        statusBar.setVisibility(View.GONE);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_home) {
            showHide(0);
            homeRefresh();
        } else if (checkedId == R.id.rb_news) {
            showHide(1);
        } else if (checkedId == R.id.rb_me) {
            showHide(2);
        }else if(checkedId==R.id.rb_msg){
            // The message option is no tab: its click listener opens the IM screen, so the option
            // of the tab still shown is checked again.
            group.check(new int[]{R.id.rb_home, R.id.rb_news, R.id.rb_me}[lastIndex]);
        }
    }

    private void showUnreadMessageBadgeView(int unReadNum) {
        if (unreadMessageUnreadBadgeView == null) {
            View targetView = msgBtn;
            unreadMessageUnreadBadgeView = new QBadgeView(this);
            unreadMessageUnreadBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            unreadMessageUnreadBadgeView.bindTarget(targetView);
        }
        unreadMessageUnreadBadgeView.setBadgeNumber(unReadNum);
    }

    private void showHide(int position) {
        showHideFragment(fragments.get(position), fragments.get(lastIndex));
        lastIndex = position;
    }
    @Override
    protected void retryData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate" + this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy" + this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d("onRestart" + this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause" + this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        postEventMsg("loadUnReadMsg", "");
        homeRefresh();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.d("onRestoreInstanceState" + this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        LogUtils.d("onSaveInstanceState" + this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("onStart" + this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop" + this);
    }

    @SuppressLint("InflateParams")
    private void showBottomSheetListDialog() {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new BottomSheetDialog(this);
        View.OnClickListener onItemClickListener = view -> {
            dialog.dismiss();
            if (view.getId() == R.id.ll_news_publish) {
                RouterUtil.navActivity("/publish/novelty");
            } else if (view.getId() == R.id.ll_act_publish) {
                mViewModel.getJoinOrgList().observe(this,communityUserListBeans -> {
                    List<CommunityBean> recordList = communityUserListBeans.getRecordList();
                    if(recordList==null||recordList.isEmpty()){
                        shortToast("你还未加入发布活动的组织，无法发布活动");
                    }else{
                        RouterUtil.navActivity("/publish/ACT");
                    }
                });
            }
        };
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.main_layout_dailog_publish, null);
        view.findViewById(R.id.ll_news_publish).setOnClickListener(onItemClickListener);
        view.findViewById(R.id.ll_act_publish).setOnClickListener(onItemClickListener);
        view.findViewById(R.id.ll_need_publish).setOnClickListener(onItemClickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(onItemClickListener);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }
}
