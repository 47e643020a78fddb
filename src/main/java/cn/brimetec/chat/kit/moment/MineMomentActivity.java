/*
 * Shows one user's moment timeline under a collapsing header. dataObserver reads the user from the
 * "userInfo" intent extra and asks MomentViewModel for page 1. Each result arrives through
 * LiveData at showMomentList, which drops empty entries, puts a publish row first for the owner,
 * sets the cover, and then refreshes or appends to MineMomentListAdapter. The shared page field
 * tells it which: load-more increments it, and the publish event resets it to 1. The owner can
 * replace the cover by picking an image, which is previewed locally, uploaded, and its returned
 * URL sent to the view model.
 */
package cn.brimetec.chat.kit.moment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.bean.PersonMomentList;
import cn.brimetec.chat.kit.moment.model.MomentAddViewModel;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MineMomentActivity extends AbsLifecycleActivity<MomentViewModel> implements View.OnClickListener, RecyclerViewHolder.OnItemClickListener<MomentBean>, OnRefreshLoadMoreListener {

    private TextView tvName;
    private ImageView ivUserHead, ivPhotoCover, ivBarmsg, ivBarBgView;
    private View tvChangeCover;
    private TextView tvContent;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MineMomentListAdapter mAdapter;
    private Runnable runnable;
    /**
     * One-based number of the page last requested, read by showMomentList to choose between
     * replacing the list and appending to it.
     */
    private int page = 1;
    private UserInfo userInfo;
    Toolbar toolBar;
    /**
     * Last header state applied by the offset listener in initStatusBar. It starts null, so the
     * first offset always applies a state.
     */
    private CollapsingToolbarLayoutState state;

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_moment_mine;
    }

    /**
     * Compares against UserNManager's user id, and needs userInfo already set.
     */
    private boolean isMe() {
        return userInfo.uid.equals(UserNManager.getUserNManager().getUserId());
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Reads userInfo below, so it relies on dataObserver having stored the intent extra first.
        tvName = findViewById(R.id.tv_name);
        ivUserHead = findViewById(R.id.iv_user_head);
        ivUserHead.setOnClickListener(this);

        tvContent = findViewById(R.id.tv_content);

        refreshLayout = findViewById(R.id.refreshLayout);
        tvChangeCover = findViewById(R.id.tv_change_cover);
        refreshLayout.setOnLoadMoreListener(this);

        findViewById(R.id.fl_back).setOnClickListener(v -> onBackClick(v));

        recyclerView = findViewById(com.garrario.module_me.R.id.list);
        // Change animations are turned off and durations set to zero, so item updates redraw in
        // place without a fade or slide.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineMomentListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);

        // A second offset listener is added in initStatusBar; this one only switches the content
        // title.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> updateTitleVisibility(appBarLayout, appBarLayout1, verticalOffset));

        ivBarmsg = findViewById(R.id.iv_bar_msg);
        // The message button is shown only when the viewed user is the ChatManager user.
        ivBarmsg.setVisibility(userInfo.uid.equals(ChatManager.Instance().getUserId()) ? View.VISIBLE : View.GONE);
        ivBarmsg.setOnClickListener(v -> openMomentMessages(v));

        ivPhotoCover = findViewById(R.id.iv_photo_cover);
        ivPhotoCover.setOnClickListener(this);
        super.initContentView(savedInstanceState);
        tvName.setText(userInfo.displayName);
        ChatGlideUtil.viewLoadUrl(this, userInfo.portrait, ivUserHead);
    }


    /**
     * The header counts as fully collapsed once the absolute offset reaches the total scroll
     * range. With a range of 600, an offset of -600 sets the title and -599 clears it.
     */
    private void updateTitleVisibility(AppBarLayout mAppBarLayout, AppBarLayout appBarLayout1, int verticalOffset) {
        if (Math.abs(verticalOffset) >= mAppBarLayout.getTotalScrollRange()) {
            setContentTitle("朋友圈");
        } else {
            setContentTitle("");
        }
    }

    private void openMomentMessages(View v) {
        startActivity(MomentMsgActivity.class);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only the owner gets the dialog. Its single entry, at position 0, leads to switchImage with
     * the cover view as the target.
     */
    private void show() {
        if (!userInfo.uid.equals(ChatManager.Instance().getUserId())) {
            return;
        }
        new BottomItemListDialog.Builder(this)
                .setList(Arrays.asList("更换相册封面"))
                .setCancelTitle("取消")
                .setListener((position, text) -> {
                    onCoverOptionSelected(position, text);
                }).show();
    }

    private void onCoverOptionSelected(int item, String text) {
        switch (item) {
            case 0:
                switchImage(ivPhotoCover);
                break;
        }
    }

    /**
     * If all three permissions are held, the single-picture picker opens at once. Otherwise they
     * are requested and the picker opens only on success. A denial does nothing.
     */
    private void switchImage(View v) {
        if (checkXXPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureSelectorUtils.openSinglePicture(this, new MyResultCallback(v));
        } else {
            requestXXPermissions(v);
        }

    }

    private void requestXXPermissions(View v) {
        requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
            @Override
            public void successPermissions() {
                PictureSelectorUtils.openSinglePicture(MineMomentActivity.this, new MyResultCallback(v));
            }

            @Override
            public void failPermissions() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Makes the status bar transparent, pushes the toolbar down by the status bar height, and
     * restyles the header whenever it moves between expanded, collapsed and in-between.
     */
    @Override
    protected void initStatusBar(View statusBarView) {
        statusBarView.setVisibility(View.GONE);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).transparentBar().navigationBarDarkIcon(true).navigationBarColor(com.just.agentweb.R.color.white).init();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
        // The top margin equals the status bar height, so the toolbar is not drawn under the
        // transparent bar.
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(Utils.getApp()), 0, 0);
        toolBar.setLayoutParams(layoutParams);
        ivBarBgView = findViewById(R.id.bar_bg_view);
        AppBarLayout mAppBarLayout = findViewById(R.id.appBarLayout);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing);
        TextView mToolbarTitle = findViewById(R.id.tv_title);
        ImageView back = findViewById(R.id.iv_back);


        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Each branch first compares with state, so its restyling runs once when a state
                // is entered, not on every scroll pixel.
                if (verticalOffset == 0) {
                    if (state == CollapsingToolbarLayoutState.EXPANDED) {
                        return;
                    }
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    ivBarBgView.setVisibility(View.GONE);
                    ImmersionBar.with(MineMomentActivity.this).transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor(com.just.agentweb.R.color.white).init();//重新初始化状态栏
                    mToolbarTitle.setText("");
                    back.setImageResource(R.mipmap.ic_yun_back_white);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        return;
                    } else {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        ivBarBgView.setVisibility(View.VISIBLE);
                        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(MineMomentActivity.this, com.garrario.module_me.R.color.bar_color_chat));
                        ImmersionBar.with(MineMomentActivity.this).transparentBar().statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarColor(com.garrario.module_me.R.color.bar_color_chat).init();//重新初始化状态栏
                        mToolbarTitle.setText(isMe() ? "相册" : userInfo.displayName);
                        back.setImageResource(R.mipmap.ic_back);
                        ivBarmsg.setImageResource(R.mipmap.ic_yun_moment_message_black);
                    }
                    // Returning here skips the light message icon below, so the collapsed state
                    // keeps the dark icon set just above.
                    return;
                } else {
                    if (state == CollapsingToolbarLayoutState.INTERNEDIATE) {
                        return;
                    } else {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        ivBarBgView.setVisibility(View.GONE);
                        mToolbarTitle.setText("");
                    }
                }
                // Reached only when the expanded or in-between state is newly entered. It restores
                // the light message icon.
                ivBarmsg.setImageResource(R.mipmap.ic_yun_moment_message);
            }
        });
    }


    @Override
    public void onClick(View view) {

        int i = view.getId();
        // The cover image and the change-cover prompt both open the cover dialog. The avatar opens
        // UserInfoActivity with the same userInfo.
        if (i == R.id.iv_photo_cover || i == R.id.tv_change_cover) {
            show();
        } else if (i == R.id.iv_user_head) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivity(intent);
        }

    }

    @Override
    protected void dataObserver() {
        // Stores the viewed user before any request. isMe and the click handlers read it later.
        userInfo = getIntent().getParcelableExtra("userInfo");
        // "page = 1" resets the field and passes 1 in one step, so showMomentList treats the reply
        // as a first page.
        mViewModel.requestPersonMomentList(userInfo.uid, page = 1);
        mViewModel.momentMineListMutableLiveData().observe(this, personMomentList -> {
            showMomentList(personMomentList);
        });

        LiveEventBus.get("event_key_moment_publish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // After a publish, the list reloads from page 1 so the new moment appears at the
                // top.
                mViewModel.requestPersonMomentList(userInfo.uid, page = 1);
            }
        });

    }

    private void showMomentList(PersonMomentList personMomentList) {

        if (personMomentList.getList() != null) {
            // An explicit iterator lets entries be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<MomentBean> iterator = personMomentList.getList().iterator();
            while (iterator.hasNext()) {
                MomentBean next = iterator.next();
                //自定义数据文章 删除
                if (TextUtils.isEmpty(next.getContent()) && (next.getImage() == null || next.getImage().size() == 0) && TextUtils.isEmpty(next.getTitle()) && (next.getVideos() == null || next.getVideos().size() == 0)) {
                    iterator.remove();
                }
            }
        }

        if (page == 1) {
            if (isMe()) {
                // On the owner's first page, a blank MomentBean with a null id is put at index 0.
                // The adapter shows it as the camera publish row, and onItemClick ignores it. A
                // page without a list gets an empty one to hold it.
                if (personMomentList.getList() == null) {
                    personMomentList.setList(new ArrayList<>());
                }
                personMomentList.getList().add(0, new MomentBean());
            } else {
                // For another user, an empty or missing first page hides the list and shows the
                // placeholder text instead.
                boolean dataNull = personMomentList.getList() == null || personMomentList.getList().size() == 0;
                if (dataNull) {
                    tvContent.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        }


        // Without a cover URL, the owner sees the change-cover prompt and it becomes clickable.
        // With one, Glide loads it into the cover view.
        if (personMomentList.getImBack() == null || TextUtils.isEmpty(personMomentList.getImBack())) {
            if (isMe()) {
                tvChangeCover.setVisibility(View.VISIBLE);
                tvChangeCover.setOnClickListener(this);
            }
        } else {
            Glide.with(this).load(personMomentList.getImBack()).into(ivPhotoCover);
        }


        if (page == 1) {
            // Page 1 replaces all adapter data, including the owner's publish row added above.
            mAdapter.refresh(personMomentList.getList());
        } else {
            // An empty or missing later page appends nothing, but load-more is still finished so
            // the footer stops spinning.
            if (personMomentList.getList() != null && personMomentList.getList().size() > 0) {
                mAdapter.loadMore(personMomentList.getList());
            }
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void retryData() {

    }

    @Override
    public void onItemClick(View itemView, MomentBean item, int position) {
        if (position == 0 && isMe()) {
            return;
        }
        MomentDetailActivity.startActivity(this, item.getId());
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        action = 1;
        // The pre-increment makes page greater than 1 before the reply arrives, so showMomentList
        // appends.
        mViewModel.requestPersonMomentList(userInfo.uid, ++page);
    }

    /**
     * Receives the picker result for the view passed at construction. It shows the chosen image
     * there at once and starts the upload.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        private View view;

        private MyResultCallback(View view) {
            this.view = view;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The picker opens in single-picture mode, so only the first entry is used.
            LocalMedia videoSelected = result.get(0);
            String path;
            if (videoSelected.isCut() && !videoSelected.isCompressed()) {
                // 裁剪过
                path = videoSelected.getCutPath();
            } else if ((videoSelected.isCompressed()) || (videoSelected.isCut() && videoSelected.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = videoSelected.getCompressPath();
            } else {
                // 原图
                path = videoSelected.getPath();
            }
            //change cover
            if (tvChangeCover != null && tvChangeCover.getVisibility() == View.VISIBLE) {
                tvChangeCover.setVisibility(View.GONE);
            }

            ImageView imageView = (ImageView) view;
            ImageLoader.get().loadImage(imageView, path);
            uploadImgBack(path);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Uploads the one file through MomentAddViewModel. When the returned URL list is not empty,
     * its first URL is sent to requestModifyBackBg; an empty list makes no modify request.
     */
    private void uploadImgBack(String path) {
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(path));
        ViewModelProviders.of(this).get(MomentAddViewModel.class).uploadFiles(fileList).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                if (list.size() > 0) {
                    LogUtils.d("上传成功-imgBack:" + list.get(0));
                    mViewModel.requestModifyBackBg(list.get(0));
                }
            }
        });
    }

}
