/*
 * Screen for composing a moment post with text, a location, a visibility choice and selected
 * photos or video, or a shared link carried in shareData. The flash flag, read from the isFlash
 * extra and true unless set false, picks one of two publishing paths. With flash off, media is
 * uploaded first and its URLs reach postAddData, which posts while a loading dialog shows. With
 * flash on, the post is saved as a FlashMomentBean task under "tasks"/"momentAdd" once a
 * pre-publish id arrives, the screen closes at once, and postTopInTasks uploads and posts queued
 * tasks in the background, deleting each after success.
 */
package cn.brimetec.chat.kit.moment.publish;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.moment.bean.FlashMomentBean;
import cn.brimetec.chat.kit.moment.model.FlashPublishTasks;
import cn.brimetec.chat.kit.moment.model.MomentAddViewModel;
import cn.brimetec.chat.kit.moment.param.MomentFlashSendParam;
import cn.brimetec.chat.kit.moment.param.MomentSendParam;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.adapter.ImageSelectGridAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.PicBean;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.event.LiveBus;
import com.garrario.module_base.http.tnetprogress.ProgressInfo;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.sharepreferences.CheckDeleteHandler;
import com.garrario.module_base.sharepreferences.SharedPreferencesSaveObj;
import com.garrario.module_base.sharepreferences.TaskHandler;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.pure.FileUtils;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.dialog.LoadingProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@Route(path = "/im/circle_publish")
public class MomentPublishActivity extends AbsLifecycleActivity<MomentAddViewModel> implements ImageSelectGridAdapter.onAddPicClickListener {
    /**
     * Current selection shown by the grid; each picker result replaces it wholesale, and both
     * publishing paths read it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    private TextView tvLocation;
    private EditText edtContent;
    private View llPublishLocation;
    /**
     * Visibility choice sent as powerType; it indexes strs through getPowerIndexStr and starts at
     * 1.
     */
    private int powerIndex = 1;
    public static final String[] strs = new String[]{"所有人", "好友", "社群成员", "自己"};
    private TextView tvContentPower;
    private Button publishBtn;
    private RecyclerView recyclerView;
    private TextView tvShareText;
    private ImageView ivSharePic;
    @Autowired(name = "parameter")
    ShareBean shareData;
    /**
     * Cover frame URL from a video upload, sent with the next postAddData call.
     */
    private String frameImage;
    /**
     * True selects queued background publishing; onCreate overwrites it from the isFlash extra.
     */
    private boolean flash = true;
    /**
     * Pending flash post built in startAddMoment; later location and result callbacks update it.
     */
    protected FlashMomentBean flashMomentBean;
    /**
     * Listens for the picture library's preview-delete broadcast; register adds it and onDestroy
     * removes it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Empty actions are ignored, and only the preview-delete action is acted on.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The preview is opened with mSelectList and the tapped position, so this
                    // position is taken as the grid position.
                    int position = extras.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };
    /**
     * One dialog slot shared by getMiniProgressLoadingDialog and getMyMiniLoadingDialog.
     */
    private BaseDialog mMiniLoadingDialog;

    @Override
    protected boolean isInjectParam() {
        return true;
    }

    /**
     * Runs on the non-flash path when the view model reports the add result; posting 0 on
     * event_key_moment_publish tells listeners the post went out.
     */
    private void onPublishSuccess(String result) {
        getMyMiniLoadingDialog().dismiss();
        shortToast("发布成功");
        finish();
        LiveEventBus.get("event_key_moment_publish").post(0);
    }

    private void openPowerSelect(View view) {
        // Sends the current choice as "selected" under request code 1; the answer returns through
        // onActivityResult.
        Intent intent = new Intent(this, MomentPermissionActivity.class);
        intent.putExtra("selected", powerIndex);
        startActivityForResult(intent, 1);
    }

    private void previewPicture(View view, int position) {
        // Opens the library preview at the tapped item; a delete made there arrives as the
        // broadcast handled above.
        PictureSelectorUtils.externalPreviewWithDelete(this, position, mSelectList);
    }

    private void onPublishClick(View view) {
        startAddMoment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; a missing "index" extra becomes 0, shown as strs[0].
        if (resultCode == 1) {
            powerIndex = data.getIntExtra("index", 0);
            String powerStr = getPowerIndexStr(powerIndex);
            tvContentPower.setText(powerStr);
        }
    }

    /**
     * Turns flash off, so the post is sent while this screen waits for it.
     */
    public static void startPublish(Context context) {
        Intent intent = new Intent(context, MomentPublishActivity.class);
        intent.putExtra("isFlash", false);
        context.startActivity(intent);
    }

    /**
     * Leaves isFlash unset, so flash stays true; type 0 opens the camera at start, and any other
     * value opens the media picker.
     */
    public static void startPublishWithPic(Context context, int type) {
        Intent intent = new Intent(context, MomentPublishActivity.class);
        intent.putExtra("isToSelect", true);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_moment_publish;
    }

    @Override
    protected String getContentTitle() {
        return "发布朋友圈";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        tvLocation = findViewById(R.id.tv_content_location);
        // The visibility row opens MomentPermissionActivity.
        findViewById(R.id.ll_publish_to).setOnClickListener(this::openPowerSelect);
        llPublishLocation = findViewById(R.id.ll_publish_location);
        tvContentPower = findViewById(R.id.tv_content_to);
        // The chosen address comes back as a change_location_event on LiveBus, handled in
        // onLocationChanged.
        llPublishLocation.setOnClickListener(view -> {
            RouterUtil.navActivity("/publish/address_select");
        });
        edtContent = findViewById(R.id.edit_content);
        // Input passes through DialogBottomInputUtil.MyLengthFilter, built with a limit of 1000
        // and this activity.
        edtContent.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(1000, this)});
        requestPermission();
        // The grid must exist before initShareData, which sets recyclerView's visibility.
        initPicSelectRecycle();
        register();
        initShareData();
        // Opens the camera or picker right away when the screen is launched through
        // startPublishWithPic.
        if (getIntent().getBooleanExtra("isToSelect", false)) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                toCamera();
            } else {
                onAddPicClick();
            }
        }
    }

    @Override
    protected void initStatusBar(View titleView) {
        // The publish button comes from the base_normal_button title bar returned by
        // titleBarLayoutId.
        publishBtn = findViewById(R.id.right_button);
        publishBtn.setText("发布");
        publishBtn.setOnClickListener(this::onPublishClick);
        titleView.setBackgroundResource(R.mipmap.bg_default_toolbar);
        ImmersionBar.with(this)
                .statusBarColor(com.garrario.module_me.R.color.bar_color_chat)
                .navigationBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .titleBar(titleView)
                .init();
    }

    private String getPowerIndexStr(int powerIndex) {
        // The modulo keeps non-negative indexes in range: 5 gives 5 % 4 = 1, so strs[1].
        return strs[powerIndex % strs.length];
    }

    private void initPicSelectRecycle() {
        recyclerView = findViewById(R.id.recycle_view);
        // Three columns wide, matching spanCount below.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        int spanCount = 3;//设置竖向图片张数
        int spacingDp = 15;//设置竖向图片间隙宽度
        recyclerView.addItemDecoration(new GridItemDecoration(spanCount, DensityUtils.dp2px(spacingDp), true));
        mAdapter = new ImageSelectGridAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // The adapter gets this same list object; MyResultCallback swaps in a new list and calls
        // setList again.
        mAdapter.setList(mSelectList);
        mAdapter.setSelectMax(9);
        // Tapping a thumbnail opens the deletable preview through previewPicture.
        mAdapter.setOnItemClickListener(this::previewPicture);
    }

    private void initShareData() {
        tvShareText = findViewById(com.garrario.module_me.R.id.tv_share_text);
        ivSharePic = findViewById(R.id.iv_share_img);
        // Share mode shows the link's title and image and hides the media grid, so the post
        // carries no local files.
        if (shareData != null) {
            tvShareText.setText(shareData.getShareTitle());
            ChatGlideUtil.viewLoadShareUrl(this, shareData.getSharelargeImage(), ivSharePic, 10);
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_content_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = shareData.getShareUrl();
                    // Opens the shared URL, after NavPageBean.dealUrl, from whichever activity is
                    // on top.
                    RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), NavPageBean.dealUrl(url), null);
                }
            });
            // Returning here skips hiding the share card below.
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Without a share, the grid is shown and the share card hidden.
        findViewById(R.id.ll_content_share).setVisibility(View.GONE);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Location changes update the label on both paths.
        LiveBus.getDefault().subscribe("change_location_event").observe(this, location -> onLocationChanged(location));
        // The observers attached depend on flash, so it must already hold the intent's value;
        // onCreate sets it before super.onCreate.
        if (flash) {
            ((MomentAddViewModel) mViewModel).locationStr().observe(this, result -> onLocationSelected(result));
            ((MomentAddViewModel) mViewModel).addNovelotyResult().observe(this, result -> resetFlash(result));
        } else {
            ((MomentAddViewModel) mViewModel).uploadPicUrl().observe(this, map -> postAddData(map));
            ((MomentAddViewModel) mViewModel).locationStr().observe(this, result -> showLocation(result));
            ((MomentAddViewModel) mViewModel).addNovelotyResult().observe(this, result -> onPublishSuccess(result));
            // Upload progress drives the progress dialog: a percent float of 0.42 becomes
            // setProgress(42).
            LiveEventBus.get("uploadProgress", ProgressInfo.class).observe(this, new Observer<ProgressInfo>() {
                @Override
                public void onChanged(ProgressInfo o) {
                    LogUtils.d("progress" + o.getPercentString());
                    getMiniProgressLoadingDialog().setProgress((int) (o.getPercentFloat() * 100));
                }
            });
        }
    }

    private void onLocationChanged(Object location) {
        // Non-string payloads are ignored.
        if (location instanceof String) {
            tvLocation.setText(((String) location));
        }
    }

    /**
     * mediaUrls is a comma-joined list of image URLs, a single video URL, or "" when there is no media.
     */
    private void postAddData(String mediaUrls) {
        // Content is trimmed before sending; the address is whatever the location label shows.
        String content = edtContent.getText().toString().trim();
        String address = tvLocation.getText().toString();
        MomentSendParam param = new MomentSendParam();
        // mediaUrls is stored unchanged, so "" means no media.
        param.setImage(mediaUrls);
        param.setContent(content);
        param.setAddress(address);
        // videoState is "2" only when exactly one item is selected and it is a video; three
        // images, or none, give "1".
        if (mSelectList.size() == 1 && PictureMimeType.isHasVideo(mSelectList.get(0).getMimeType())) {
            param.setVideoState("2");
        } else {
            param.setVideoState("1");
        }
        // postImage's video branch sets frameImage before calling here; on other paths it keeps
        // its earlier value, null if no video was uploaded.
        param.setFrameImage(frameImage);
        param.setType("0");
        // powerType is the strs index as text, "1" by default.
        param.setPowerType(String.valueOf(powerIndex));
        // A share overrides type, videoState and image with the link's data, replacing any media
        // URL passed in.
        if (shareData != null) {
            param.setType("1");
            param.setVideoState("1");
            param.setTitle(shareData.getShareTitle());
            param.setImage(shareData.getSharelargeImage());
            param.setUrl(shareData.getShareUrl());
        }
        // A refused or failed post closes the loading dialog and lets the user tap publish again.
        mViewModel.addMoment(param).observe(this, error -> {
            getMyMiniLoadingDialog().dismiss();
            publishBtn.setEnabled(true);
        });
    }

    private void flashEndToPost() {
        finish();
        LiveEventBus.get("event_key_moment_publish").post(flashMomentBean);
    }

    /**
     * Sends one queued flash post. mediaUrls is the uploaded URL(s), or null when there is no media.
     */
    private void flashPostAddData(FlashMomentBean flashParam, String mediaUrls) {
        if (flashParam != null) {
            // Uses a fresh MomentAddViewModel on the application, not mViewModel, because this
            // runs from queued tasks after the activity may have finished.
            MomentAddViewModel mViewModel = new MomentAddViewModel(getApplication());
            String content = flashParam.getContent().trim();
            String address = flashParam.getAddress();
            MomentFlashSendParam param = new MomentFlashSendParam();
            // Long.decode parses the pre-publish id; a non-numeric id throws
            // NumberFormatException.
            param.setId(Long.decode(flashParam.getId()));
            param.setImage(mediaUrls);
            param.setContent(content);
            param.setAddress(address);
            param.setVideoState(flashParam.getVideoState());
            param.setFrameImage(flashParam.getFrameImage());
            param.setType("0");
            // powerType comes from this activity's powerIndex at send time, not from the saved
            // task.
            param.setPowerType(String.valueOf(powerIndex));
            // Same share override as in postAddData.
            if (flashParam.getShareBean() != null) {
                param.setType("1");
                param.setVideoState("1");
                param.setTitle(flashParam.getShareBean().getShareTitle());
                param.setImage(flashParam.getShareBean().getSharelargeImage());
                param.setUrl(flashParam.getShareBean().getShareUrl());
            }
            // On success the queued copy is removed from the "tasks"/"momentAdd" store by its id.
            mViewModel.flashAddMoment(param, new BackgroundCallback() {
                @Override
                public void handler(Object o) {
                    FlashPublishTasks flashPublishTasks = new FlashPublishTasks(getApplication());
                    flashPublishTasks.deleteByTaskId("tasks", "momentAdd", String.valueOf(param.getId()));
                    ToastUtils.showShort("发布成功");
                }
            });
        }
    }

    /**
     * Non-flash upload: chooses the video or image endpoint from the selection, then passes the
     * resulting URLs on to postAddData.
     */
    private void postImage() {
        List<File> publishList = new ArrayList<>();
        boolean hasVideo = false;
        // Every item becomes a File from its resolved path; hasVideo turns true if any item is a
        // video.
        for (LocalMedia localMedia : mSelectList) {
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                LogUtils.d("video ---" + GsonUtils.toJson(localMedia));
                File file = new File(PictureSelectorUtils.getFilePath(localMedia));
                publishList.add(file);
                hasVideo = true;
            } else {
                File file = new File(PictureSelectorUtils.getFilePath(localMedia));
                publishList.add(file);
            }
        }
        // If any video is present, the whole list goes to uploadVideo, which returns the video URL
        // and its cover frame.
        if (hasVideo) {
            mViewModel.uploadVideo(publishList).observe(this, new Observer<VideoBean>() {
                @Override
                public void onChanged(VideoBean o) {
                    frameImage = o.getFrameImage();
                    postAddData(o.getVideo());
                    // The button is re-enabled here once the video is uploaded.
                    publishBtn.setEnabled(true);
                }
            });
        } else {
            // Images: the URL list is joined and pushed into uploadPicUrl, whose observer in
            // dataObserver calls postAddData.
            mViewModel.uploadFilesReturnStr(publishList, new BackgroundCallback() {
                @Override
                public void handler(Object o) {
                    String result = "";
                    // Joining [a, b] builds "a,b," and the trailing comma is cut to give "a,b"; an
                    // empty list stays "".
                    for (String pic : (List<String>) o) {
                        result += pic + ",";
                    }
                    if (result.endsWith(",")) {
                        result = result.substring(0, result.length() - 1);
                    }
                    mViewModel.uploadPicUrl().setValue(result);
                }
            }).observe(this, mapList -> {
                // When the returned LiveData emits, the progress dialog closes and publishing is
                // enabled again.
                getMiniProgressLoadingDialog().dismiss();
                publishBtn.setEnabled(true);
            });
        }
    }

    private void showLocation(String result) {
        tvLocation.setText(result);
    }

    /**
     * Flash path: keeps the pending bean's address in step with the label.
     */
    private void onLocationSelected(String result) {
        tvLocation.setText(result);
        if (flashMomentBean != null) {
            flashMomentBean.setAddress(result);
        }
    }


    /**
     * Camera capture adds to the current selection through MyResultCallback.
     */
    public void toCamera() {
        PictureSelectorUtils.openMultipleImagePictureToCamera(this, mSelectList, new MyResultCallback());
    }

    @Override
    public void onAddPicClick() {
        PictureSelectorUtils.openMultipleSelectorAllType(this, mSelectList, new MyResultCallback());
    }

    /**
     * Receives picker results for both camera and gallery.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // A result with an oversized video is rejected as a whole, and the previous selection
            // stays.
            if (FileUtils.filterVideoSize(result)) {
                ToastUtils.showShort("选择的视频文件不能超过50M");
                return;
            }
            // This replaces the list reference, so the adapter is given the new list before it
            // refreshes.
            mSelectList = result;
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the field's initial true when the extra is absent; it is read before
        // super.onCreate so setup done there sees it.
        flash = getIntent().getBooleanExtra("isFlash", flash);
        super.onCreate(savedInstanceState);
    }

    private void startAddMoment() {
        // There is nothing to post when text, media and share are all empty; the text check uses
        // the untrimmed text.
        if (TextUtils.isEmpty(edtContent.getText().toString()) && (mSelectList == null || mSelectList.isEmpty()) && shareData == null) {
            shortToast("还未填写内容");
            return;
        }
        // Disabled to block repeat taps; the non-flash callbacks enable it again.
        publishBtn.setEnabled(false);
        if (flash) {
            // Flash: the bean captures the text, label address, selection list and share data, and
            // the screen closes without waiting for the upload.
            flashMomentBean = new FlashMomentBean(edtContent.getText().toString(), tvLocation.getText().toString(), mSelectList, shareData);
            saveFromMediaListAndPost(mViewModel, flashMomentBean);
            finish();
            // Posts 0 as soon as the task is handed off, before any upload finishes.
            LiveEventBus.get("event_key_moment_publish").post(0);
        } else {
            // Non-flash: media goes through postImage with the progress dialog; text-only or share
            // posts go straight to postAddData with "" and the small dialog.
            if (mSelectList.size() > 0) {
                postImage();
                getMiniProgressLoadingDialog().show();
                getMiniProgressLoadingDialog().setCancelable(true);
            } else {
                postAddData("");
                getMyMiniLoadingDialog().show();
                getMyMiniLoadingDialog().setCancelable(true);
            }
        }
    }

    /**
     * Fills the flash bean with media details, author, date and avatar, then asks for a
     * pre-publish id; the task is saved and the queue started only when that id arrives. Returns
     * the PicBean list, or null when nothing was selected.
     */
    private List<PicBean> saveFromMediaListAndPost(MomentAddViewModel mViewModel, FlashMomentBean param) {
        if (param == null) {
            throw new IllegalArgumentException();
        }
        List<PicBean> picList = null;
        String frameImage = null;
        // No selection gives videoState "3" and a null image list.
        if (param.getSelectList() == null || !(param.getSelectList().size() > 0)) {
            param.setVideoState("3");
        } else {
            picList = new ArrayList<>();
            boolean hasVideo = false;
            if (param.getSelectList().size() > 0) {
                for (LocalMedia localMedia : param.getSelectList()) {
                    // For a video, the local path fills artwork, density and imageUrl, its
                    // compressed path becomes the frame image, and the path is stored as the
                    // bean's video; with several videos, the last one wins.
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        LogUtils.d("video ---" + GsonUtils.toJson(localMedia));
                        PicBean pictureBean = new PicBean();
                        pictureBean.setArtwork(PictureSelectorUtils.getFilePath(localMedia));
                        pictureBean.setDensity(PictureSelectorUtils.getFilePath(localMedia));
                        pictureBean.setArtwork(PictureSelectorUtils.getFilePath(localMedia));
                        frameImage = localMedia.getCompressPath();
                        pictureBean.setImageUrl(PictureSelectorUtils.getFilePath(localMedia));
                        picList.add(pictureBean);
                        param.setVideo(PictureSelectorUtils.getFilePath(localMedia));
                        hasVideo = true;
                    } else {
                        PicBean pictureBean = new PicBean();
                        pictureBean.setImageUrl(PictureSelectorUtils.getFilePath(localMedia));
                        picList.add(pictureBean);
                    }
                }
            }
            // "2" if any item is a video, else "1".
            if (hasVideo) {
                param.setVideoState("2");
            } else {
                param.setVideoState("1");
            }
        }
        // A share forces "1" whatever media was selected.
        if (param.getShareBean() != null) {
            param.setVideoState("1");
        }
        param.setImage(picList);
        param.setFrameImage(frameImage);
        // Author fields come from ChatManager's current user.
        param.setUserId(ChatManager.Instance().getUserId());
        param.setUserName(ChatManager.Instance().getUserDisplayName(ChatManager.Instance().getUserId()));
        DateTime now = DateTime.now();
        // Date parts are stored unpadded, so month 3 is stored as "3", not "03".
        param.setYear(String.valueOf(now.getYear()));
        param.setMonth(String.valueOf(now.getMonthOfYear()));
        param.setDay(String.valueOf(now.getDayOfMonth()));
        // The avatar is the user's portrait, or "" when no user info is returned.
        param.setUserImage(ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), true) == null
                ? "" : ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), true).portrait);
        mViewModel.getPrePublishId(new BackgroundCallback() {
            @Override
            public void handler(Object o) {
                // The server-issued id becomes the task key and is later parsed with Long.decode
                // in flashPostAddData.
                param.setId((String) o);
                FlashPublishTasks flashPublishTasks = new FlashPublishTasks(getApplication());
                // Saved under its id before postTopInTasks starts, so the new task is in the store
                // when the queue is read.
                flashPublishTasks.save("tasks", "momentAdd", param.getId(), param, flashPublishTasks.getType());
                postTopInTasks();
            }
        });
        return picList;
    }

    /**
     * Works through the "tasks"/"momentAdd" queue with its own view model, because the activity
     * may already have finished.
     */
    private void postTopInTasks() {
        MomentAddViewModel viewModel = new MomentAddViewModel(getApplication());
        FlashPublishTasks flashPublishTasks = new FlashPublishTasks(getApplication());
        flashPublishTasks.startHandleTasks("tasks", "momentAdd", flashPublishTasks.getType(), new TaskHandler<FlashMomentBean>() {
            @Override
            public void asynCheckDelete(SharedPreferencesSaveObj<FlashMomentBean> object, CheckDeleteHandler deleteHandler) {
                // Checks the task's id with checkPrePublishId and passes the Boolean result,
                // together with a rebuilt entry of the same bucket, key, status and data, to
                // deleteHandler.
                viewModel.checkPrePublishId(object.getData().getId(), new BackgroundCallback() {
                    @Override
                    public void handler(Object o) {
                        deleteHandler.run((Boolean) o, new SharedPreferencesSaveObj<FlashMomentBean>(object.getBucket(), object.getKey(), object.getStatue(), object.getData()));
                    }
                });
            }

            @Override
            public void run(SharedPreferencesSaveObj<FlashMomentBean> object) {
                if (object != null) {
                    // Tasks with media upload it first; tasks without media go straight to
                    // flashPostAddData with null.
                    if (object.getData().getSelectList().size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        for (LocalMedia localMedia : object.getData().getSelectList()) {
                            File file;
                            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                                LogUtils.d("video ---" + GsonUtils.toJson(localMedia));
                                file = new File(PictureSelectorUtils.getFilePath(localMedia));
                            } else {
                                file = new File(PictureSelectorUtils.getFilePath(localMedia));
                            }
                            fileList.add(file);
                        }

                        // videoState "2", set in saveFromMediaListAndPost when a video was chosen,
                        // selects the video upload.
                        if ("2".equals(object.getData().getVideoState())) {
                            viewModel.uploadVideo(fileList, new BackgroundCallback() {
                                @Override
                                public void handler(Object o) {
                                    VideoBean video = (VideoBean) o;
                                    // Also written to the activity's frameImage field; the task's
                                    // own copy is what gets sent.
                                    frameImage = video.getFrameImage();
                                    object.getData().setFrameImage(frameImage);
                                    flashPostAddData(object.getData(), video.getVideo());
                                }
                            });
                        } else {
                            viewModel.uploadFiles(fileList, new BackgroundCallback() {
                                @Override
                                public void handler(Object o) {
                                    String result = "";
                                    for (String pic : (List<String>) o) {
                                        result += pic + ",";
                                    }
                                    if (result.endsWith(",")) {
                                        result = result.substring(0, result.length() - 1);
                                    }
                                    viewModel.uploadPicUrl().setValue(result);
                                    flashPostAddData(object.getData(), result);
                                }
                            });
                        }
                    } else {
                        flashPostAddData(object.getData(), null);
                    }
                }
            }
        });
    }


    @Override
    protected void retryData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors register by removing the same action.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    private void register() {
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");

    }

    private void requestPermission() {
        // Location, storage and phone-state permissions are requested only when checkXXPermissions
        // reports them missing, and both callbacks ignore the outcome.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };
        if (!checkXXPermissions(permissions)) {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {

                }

                @Override
                public void failPermissions() {

                }
            }, permissions);
        }
    }

    /**
     * On the flash path, marks the pending bean with flash 0 when the add result arrives.
     */
    private void resetFlash(String result) {
        flashMomentBean.setFlash(0);
    }


    /**
     * Created lazily and cached in mMiniLoadingDialog.
     */
    protected LoadingProgressDialog getMiniProgressLoadingDialog() {
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = new LoadingProgressDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return (LoadingProgressDialog) mMiniLoadingDialog;
    }

    /**
     * Shares mMiniLoadingDialog with the progress getter, so whichever getter runs first decides
     * which dialog kind is kept.
     */
    protected BaseDialog getMyMiniLoadingDialog() {
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return mMiniLoadingDialog;
    }
}
