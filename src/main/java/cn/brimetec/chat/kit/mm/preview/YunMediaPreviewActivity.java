/*
 * Full-screen swipeable preview of a list of images and videos, built on a banner. startActivity
 * stores the list and the start index in static fields before launching, and initContentView reads
 * them to build the adapter and jump to the start page. After layout it calls onVideoCheck, which
 * runs again on every page change so that only the tracked player on the current page plays.
 * Lifecycle callbacks pause, resume and finally release playback, and a click on a page or on the
 * close view finishes the activity.
 */
package cn.brimetec.chat.kit.mm.preview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.preview.viewholder.VideoHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.dialog.PictureLoadingDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_me.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 连续预览多个 ，为了方便快捷 采用 banner实现
 */
public class YunMediaPreviewActivity extends BaseActivity {
    /**
     * 预览数据
     */
    private static List<MediaEntry> entries;
    /**
     * Page to open on; -1 means no explicit start page. onVideoCheck also writes the current
     * banner item back here.
     */
    private static int currentPosition = -1;
    Banner banner;
    /**
     * Player of the video page most recently made current; null until a video page has been shown.
     */
    SampleCoverVideo player;
    private PictureLoadingDialog mLoadingDialog;

    private void onVideoCheck() {
        currentPosition = banner.getCurrentItem();
        // Converts the banner item into the data index, using whether the banner loops and its
        // real count, because the adapter caches holders by that index.
        RecyclerView.ViewHolder viewHolder =((MultipleTypesAdapter) banner.getAdapter()).getViewHolder(
                BannerUtils.getRealPosition(banner.isInfiniteLoop(), banner.getCurrentItem(), banner.getRealCount()));
        if (viewHolder instanceof  VideoHolder){
            // The same player is resumed; a different video page is started with
            // startPlayLogic.
            if (player != null) {
                //把上一个视频给暂停了
                player.onVideoPause();
                //生命周期管理
                SampleCoverVideo next = ((VideoHolder)viewHolder).coverVideo;
                if (next != player) {
                    player = next;
                    player.startPlayLogic();
                } else {
                    player.onVideoResume();
                }
            }else {
                player = ((VideoHolder)viewHolder).coverVideo;
                player.startPlayLogic();
            }
        }else {
            // On an image page the video is only paused and player is kept, so returning to the
            // same video page takes the resume branch above.
            if (player != null && player.isInPlayingState()) {
                player.onVideoPause();
            }
        }
    }


    public static void startActivity(Context context, List<MediaEntry> previewMedia, int position) {
        // A null or empty list is only logged and nothing is launched, because the adapter is
        // built from entries.
        if (previewMedia != null && !previewMedia.isEmpty()) {
            entries = previewMedia;
            currentPosition = position;
            context.startActivity(new Intent(context, YunMediaPreviewActivity.class));
        } else {
            Log.w(YunMediaPreviewActivity.class.getSimpleName(), "message is null or empty");
        }
    }

    /**
     * 关闭加载dialog
     */
    public void dismissDialog() {
        if (!isFinishing()) {
            try {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                // If dismissing fails, the reference is dropped so the next showPleaseDialog
                // builds a new dialog.
                this.mLoadingDialog = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yun_media_preview;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        banner= findViewById(R.id.banner);
        // When the banner already has an adapter, the page is only restored to currentPosition,
        // and the post and the close-button setup below are skipped.
        if (banner.getAdapter()!=null){
            banner.setCurrentItem(currentPosition);
            return;
        }else {
            banner.setAdapter(new MultipleTypesAdapter(this, entries))
                    .setIndicatorGravity(2)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            Log.e("--","position:"+position);
                            onVideoCheck();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .isAutoLoop(false).setScrollTime(5)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            finish();

                        }
                    }).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            // Jumps without animation to the requested page; with -1 the banner stays on its
            // initial page.
            if (currentPosition>-1){
                banner.setCurrentItem(currentPosition,false);
            }
        }
        // Posted so the current page's holder is looked up only after the banner has laid out and
        // bound it.
        banner.post(new Runnable() {
            @Override
            public void run() {
                onVideoCheck();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initStatusBar(View statusBar) {
        // Hides the base status-bar view and paints both system bars black.
        statusBar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor(com.lqr.imagepicker.R.color.black)
                .navigationBarColor(com.lqr.imagepicker.R.color.black)
                .init();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Clears the player's callbacks before leaving the screen.
        if (player != null) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player managed by GSYVideoManager, not only the tracked one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume mirror each other, so the tracked video stops while the activity is
        // in the background and continues when it returns.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * 显示等待dialog
     */
    public void showPleaseDialog() {
        try {
            if (!isFinishing()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new PictureLoadingDialog(this);
                }
                // A dialog that is already showing is dismissed and shown again rather than
                // stacked.
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
