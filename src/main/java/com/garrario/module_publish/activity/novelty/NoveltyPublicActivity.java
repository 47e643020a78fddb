/*
 * Lets the user compose a post made of text, up to nine images or videos, an optional location and
 * an optional target organisation, and then submits it. Location and organisation come in through
 * event buses subscribed in dataObserver and are kept in tvLocation and mOrgListBean. The selected
 * media live in mSelectList, which the grid adapter and the external preview both use. On submit,
 * rightClickL either uploads the media through the view model, builds a parameter map and calls
 * addNovelty, finishing once that result arrives, or, in flash mode, saves the post as a stored
 * task that FlashPublishTasks uploads in the background and deletes after the server accepts it.
 */
package com.garrario.module_publish.activity.novelty;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.adapter.ImageSelectGridAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.event.LiveBus;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.sharepreferences.CheckDeleteHandler;
import com.garrario.module_base.sharepreferences.SharedPreferencesSaveObj;
import com.garrario.module_base.sharepreferences.TaskHandler;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.pure.FileUtils;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.garrario.module_base.view.widget.MyScrollEditText;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.FlashNoveltyBean;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.repository.ActNewRepository;
import com.garrario.module_publish.vm.FlashPublishTasks;
import com.garrario.module_publish.vm.PublishViewModel;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布资讯
 */

@Route(path = "/publish/novelty")
public class NoveltyPublicActivity extends AbsLifecycleActivity<PublishViewModel> implements View.OnClickListener, ImageSelectGridAdapter.onAddPicClickListener {
    //更改地址
    public static final String EVENT_KEY_CHANGE_LOCATION = "change_location_event";
    /**
     * Shows mSelectList in the picture grid and drops items when the preview's delete broadcast
     * arrives.
     */
    private ImageSelectGridAdapter mAdapter;
    /**
     * Replaced as a whole by each picker result and passed back to the picker as the current
     * selection. Its size and the first item's MIME type decide whether the post is sent as a
     * single video or as files.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private TextView tvLocation;
    /**
     * Set by setOrgTarget. While null, the post is globally visible and goes to the public URL.
     */
    private OrgListBean mOrgListBean;
    /**
     * Filled from the edit box by postNovelty or flashPostNovelty before any parameter map reads
     * it.
     */
    private String mContent;
    private TextView tvContentTo;
    private MyScrollEditText edtContent;

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_news;
    }

    @Override
    protected void dataObserver() {
        // Any location event that is not a String is ignored by setLocationText.
        LiveBus.getDefault().subscribe(EVENT_KEY_CHANGE_LOCATION).observe(this, this::setLocationText);
        LiveEventBus.get("change_BRANCH_event", OrgListBean.class).observe(this, this::setOrgTarget);
        // In flash mode the add result is not observed, because that path finishes the activity
        // itself right after queueing the task.
        if (!flash)
            mViewModel.addNoveltyResult().observe(this, this::onAddNoveltySuccess);
        // The receiver registered here is unregistered in onDestroy.
        registerDelete();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_share);
    }

    @Override
    protected String getRightTitle() {
        return "提交";
    }

    /**
     * Bridges the debounced click listener to the submit logic in rightClickL.
     */
    private void onRightButtonClick(View v) {
        rightClickL();
    }

    @Override
    protected void retryData() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        initPicSelectRecycle();
        edtContent = findViewById(R.id.edit_content);
        initRightButton();
        findViewById(R.id.ll_publish_location).setOnClickListener(this);
        findViewById(R.id.ll_publish_to).setOnClickListener(this);
        findViewById(R.id.tv_content_to).setOnClickListener(this);
        tvLocation = findViewById(R.id.tv_content_location);

        tvContentTo = findViewById(R.id.tv_content_to);
        tvContentTo.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Only the limit callback does anything, and it shows a toast. Text changes are ignored.
        edtContent.setInputWatcher(new MyScrollEditText.InputWatcher() {
            @Override
            public void onInputChanged(String inputText) {
            }

            @Override
            public void onLimitExceeded() {
                shortToast("超出输入500字符限制");
            }
        });
    }

    private void initPicSelectRecycle() {
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        // Three-column vertical grid, with 15 dp item spacing added by the decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // 设置边距
        GridItemDecoration gridItemDecoration = new GridItemDecoration(3, DensityUtils.dp2px(15), true);
        recycleView.addItemDecoration(gridItemDecoration);
        mAdapter = new ImageSelectGridAdapter(this, this);
        recycleView.setAdapter(mAdapter);
        // The adapter gets this list instance. Whenever a picker result replaces mSelectList,
        // setList must be called again or the grid keeps showing the old list.
        mAdapter.setList(mSelectList);
        // Caps the grid at nine items.
        mAdapter.setSelectMax(9);
        mAdapter.setOnItemClickListener((v, position) -> previewSelectedMedia(v, position));
    }


    private void initRightButton() {
        SuperButton sbRight = findViewById(R.id.right_button);
        sbRight.setText("发布");
        // The 1000 ms single debounce stops a quick double tap from publishing twice.
        ClickUtils.applySingleDebouncing(sbRight, 1000, this::onRightButtonClick);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Address selection needs the location permission group. If it is missing, it is requested
        // and the screen opens only on success. A denial does nothing.
        if (v.getId() == R.id.ll_publish_location) {
            if (checkXXPermissions(Permission.Group.LOCATION)) {
                RouterUtil.navActivity("/publish/address_select");
            } else {
                requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                    @Override
                    public void successPermissions() {
                        RouterUtil.navActivity("/publish/address_select");
                    }

                    @Override
                    public void failPermissions() {

                    }
                }, Permission.Group.LOCATION);
            }
        } else if (v.getId() == R.id.ll_publish_to || v.getId() == R.id.tv_content_to) {
            // Passes the current organisation to the sharing-target screen. The chosen one comes
            // back through the change_BRANCH_event bus into setOrgTarget.
            RouterUtil.navActivity("/publish/share_news", mOrgListBean);
        }
    }

    @Override
    public void onAddPicClick() {
        // Camera, write-storage and read-storage permissions must all be granted before the picker
        // opens.
        if (!checkXXPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {
                    open();
                }

                @Override
                public void failPermissions() {

                }
            }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            open();
        }
    }

    private void open() {
        // The current selection is handed in so the picker starts with those items already chosen.
        PictureSelectorUtils.openMultipleSelectorAllType(this, mSelectList, new MyResultCallback());
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // If the video size filter trips, the whole result is discarded and the previous
            // selection stays.
            if (FileUtils.filterVideoSize(result)) {
                ToastUtils.showShort("选择的视频文件不能超过50M");
                return;
            }
            mSelectList = result;
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the location event key on the shared bus when the screen goes away.
        LiveBus.getDefault().clear(EVENT_KEY_CHANGE_LOCATION);
        if (broadcastReceiver != null)
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    private void postFileData() {
        List<File> files = new ArrayList<>();
        // Exactly one item that is a video is uploaded alone and yields a VideoBean. Any other
        // selection, including a video mixed with images, is uploaded as plain files and yields a
        // list of URLs.
        if (mSelectList.size() == 1 && PictureMimeType.isHasVideo(mSelectList.get(0).getMimeType())) {
            // Without a real path there is no file to upload, so it stops with a toast before
            // calling the view model.
            if (TextUtils.isEmpty(mSelectList.get(0).getRealPath())) {
                shortToast("获取视频路径失败");
                return;
            }
            files.add(new File(mSelectList.get(0).getRealPath()));
            mViewModel.uploadVideo(files).observe(this, localMedia -> {
                postVideoAddData(localMedia);
            });
        } else {
            for (LocalMedia bean : mSelectList) {
                files.add(new File(PictureSelectorUtils.getFilePath(bean)));
            }
            mViewModel.uploadFiles(files).observe(this, s -> {
                // An empty URL list is treated as a failed upload and nothing is posted.
                if (s.size() == 0) {
                    shortToast("图片地址返回失败");
                    return;
                }
                postAddData(s);
            });
        }
    }

    private void postVideoAddData(VideoBean localMedia) {
        // The order matters: postAddData reads index 0 as the cover frame and index 1 as the
        // video.
        List<String> data = new ArrayList<>();
        data.add(localMedia.getFrameImage());
        data.add(localMedia.getVideo());
        postAddData(data);
    }


    private void postNovelty() {
        mContent = edtContent.getText().toString().trim();
        // Rejects only when there is neither text nor media. Text alone or media alone is enough.
        if (TextUtils.isEmpty(mContent) && mSelectList.size() == 0) {
            shortToast("请输入一段内容或者选择视频或图片");
            return;
        }
        if (mSelectList.size() > 0) {
            postFileData();
        } else {
            // An empty list leads postAddData to send fileType 3, text only.
            postAddData(new ArrayList<>());
        }
    }

    /**
     * Builds the add request. fileType is 1 for images, 2 for a single video and 3 for text only.
     * Visibility fields come from mOrgListBean, or a global default when it is null.
     */
    private void postAddData(List<String> data) {
        String location = tvLocation.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", mViewModel.mRepository.getType());
        params.put("noveltyContent", mContent);
        params.put("address", location);
        int putValue;
        if (data.size() != 0) {
            // 单个视频
            if (mSelectList.size() == 1 && PictureMimeType.isHasVideo(mSelectList.get(0).getMimeType())) {
                // Relies on postVideoAddData's order: data holds the frame URL first and the video
                // URL second.
                putValue = 2;
                //视频封面帧图片
                params.put("frameImage", data.get(0));
                // 视频数据
                params.put("noveltyImage", data.get(1));
            } else {
                putValue = 1;
                // Joins image URLs with a trailing comma, for example ["a","b"] becomes "a,b,".
                StringBuilder imgSb = new StringBuilder();
                for (String bean : data) {
                    imgSb.append(bean).append(",");
                }
                // 图片数据
                params.put("noveltyImage", imgSb.toString());
            }
        } else {
            // 纯文字
            putValue = 3;
        }
        params.put("fileType", putValue);
        // With an organisation chosen, its chat state and ids are sent, and groupId is sent empty.
        if (mOrgListBean != null) {
            params.put("chatState", mOrgListBean.getChatState());
            params.put("orgId", mOrgListBean.getOrgId());
            params.put("orgName", mOrgListBean.getName());
            params.put("communityId", mOrgListBean.getCommunityId());
            params.put("groupId", "");
        } else {
            // 全局可见
            params.put("chatState", 1);
            // Global posts send chatState 1 and empty organisation and community ids.
            params.put("orgId", "");
            params.put("orgName", "");
            params.put("communityId", "");
        }
        // The request goes to the organisation's private domain when one is chosen, and to the
        // global public URL otherwise.
        String baseUrl = URL.URL_PUBLIC_GLOBAL;
        if (mOrgListBean != null) {
            baseUrl = mOrgListBean.getPrivateDomain();
        }
        // The non-flash result is observed in dataObserver and lands in onAddNoveltySuccess.
        mViewModel.addNovelty(baseUrl, params);
    }

    private void onAddNoveltySuccess(String success) {
        shortToast("发布成功");
        // The screen closes only after the server reports success.
        finish();
    }

    private void setLocationText(Object o) {
        if (o instanceof String)
            tvLocation.setText((String) o);
    }

    private void setOrgTarget(OrgListBean target) {
        this.mOrgListBean = target;
        // Shows the chosen organisation's name in the sharing-target field.
        tvContentTo.setText(target.getName());
    }

    /**
     * Keeps the grid in step when an item is deleted from the external preview opened by
     * previewSelectedMedia.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // getInt returns 0 when the key is absent, so a broadcast without a position
                    // removes the first item.
                    int position = extras.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * 注册外部预览删除广播
     */
    private void registerDelete() {
        // Uses the same action string that onDestroy unregisters.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 预览文件
     */
    private void previewSelectedMedia(View v, int position) {
        // Opens the preview with a delete button. Deletions come back through broadcastReceiver.
        PictureSelectorUtils.externalPreviewWithDelete(this, position, mSelectList);
    }

    /**
     * 快速发布 ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
     */

    private boolean flash = false;

    /**
     * In flash mode the screen closes as soon as flashPostNovelty returns, and the upload
     * continues from the stored task without this activity.
     */
    @Override
    protected void rightClickL() {
        if (flash) {
            flashPostNovelty();
            finish();
        } else {
            postNovelty();
        }
    }

    private void flashPostNovelty() {
        mContent = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContent) && mSelectList.size() == 0) {
            shortToast("请输入一段内容或者选择视频或图片");
            return;
        }
        // The task id is the current time in milliseconds as a string. flashPostAddData later uses
        // it to delete the stored task.
        FlashNoveltyBean flashNoveltyBean = new FlashNoveltyBean(String.valueOf(System.currentTimeMillis()), mContent, tvLocation.getText().toString(), mSelectList, mOrgListBean);
        saveFlashMomentAndPost(flashNoveltyBean);
    }


    private void saveFlashMomentAndPost(FlashNoveltyBean addNovelty) {
        Gson gson = new Gson();
        // Serialises the selected media with Gson, using the list's runtime class as the type.
        String json = gson.toJson(addNovelty.getSelectList(), addNovelty.getSelectList().getClass());
        PublishFileViewModel publishFileViewModel = new PublishViewModel(getApplication());
        HashMap<String, Object> params = new HashMap<>();
        params.put("selectList", json);
        params.put("type", ((ActNewRepository) publishFileViewModel.mRepository).getType());
        params.put("noveltyContent", addNovelty.getContent());
        params.put("address", addNovelty.getLocation());
        if (addNovelty.getOrgListBean() != null) {
            params.put("chatState", addNovelty.getOrgListBean().getChatState());
            params.put("orgId", addNovelty.getOrgListBean().getOrgId());
            params.put("orgName", addNovelty.getOrgListBean().getName());
            params.put("communityId", addNovelty.getOrgListBean().getCommunityId());
            params.put("groupId", "");
        } else {
            params.put("chatState", 1);
            params.put("orgId", "");
            params.put("orgName", "");
            params.put("communityId", "");
        }
        // The post is saved as a task under bucket "tasks" and key "noveltyAdd" before processing
        // starts, so it stays stored until a successful upload deletes it.
        FlashPublishTasks momentTasks = new FlashPublishTasks(getApplication());
        momentTasks.save("tasks", "noveltyAdd", addNovelty.getTaskId(), addNovelty, momentTasks.getType());
        // Starts processing the stored tasks right after saving.
        postTopInTasks();
    }

    /**------> ↓ 开始处理待上传的任务 */
    private void postTopInTasks() {
        PublishViewModel publishFileViewModel = new PublishViewModel(getApplication());
        FlashPublishTasks momentTasks = new FlashPublishTasks(getApplication());
        // Each stored entry goes through this handler. asynCheckDelete always answers false with a
        // copy of the entry, and run performs the upload for that entry.
        momentTasks.startHandleTasks("tasks", "noveltyAdd", momentTasks.getType(), new TaskHandler<FlashNoveltyBean>() {
            @Override
            public void asynCheckDelete(SharedPreferencesSaveObj<FlashNoveltyBean> sharedPreferencesStorage, CheckDeleteHandler checkDeleteHandler) {
                checkDeleteHandler.run(false, new SharedPreferencesSaveObj<FlashNoveltyBean>(sharedPreferencesStorage.getBucket(), sharedPreferencesStorage.getKey(), sharedPreferencesStorage.getStatue(), sharedPreferencesStorage.getData()));
            }

            @Override
            public void run(SharedPreferencesSaveObj<FlashNoveltyBean> object) {
                if (object != null) {
                    // Mirrors postFileData's rule: one video alone goes through uploadVideo, and
                    // any other media go through the file upload, both reporting through
                    // background callbacks.
                    if (object.getData().getSelectList().size() > 0) {
                        List<File> files = new ArrayList<>();
                        if (object.getData().getSelectList().size() == 1 && PictureMimeType.isHasVideo(object.getData().getSelectList().get(0).getMimeType())) {
                            // A missing video path ends this entry with a toast, and the task
                            // stays stored.
                            if (TextUtils.isEmpty(object.getData().getSelectList().get(0).getRealPath())) {
                                shortToast("获取视频路径失败");
                                return;
                            }
                            files.add(new File(object.getData().getSelectList().get(0).getRealPath()));
                            publishFileViewModel.uploadVideo(files, new BackgroundCallback() {
                                @Override
                                public void handler(Object o) {
                                    // Builds the frame-then-video pair in the order that
                                    // flashPostAddData reads it.
                                    VideoBean localMedia = (VideoBean) o;
                                    List<String> data = new ArrayList<>();
                                    data.add(localMedia.getFrameImage());
                                    data.add(localMedia.getVideo());
                                    flashPostAddData(object.getData(), data);
                                }
                            });
                        } else {
                            for (LocalMedia bean : object.getData().getSelectList()) {
                                files.add(new File(PictureSelectorUtils.getFilePath(bean)));
                            }
                            publishFileViewModel.uploadFilesOnBackgroundReturnList(files, new BackgroundCallback() {
                                @Override
                                public void handler(Object o) {
                                    List<String> s = (List<String>) o;
                                    // An empty URL list ends the entry silently, and the task
                                    // stays stored.
                                    if (s.size() == 0) {
                                        return;
                                    }
                                    flashPostAddData(object.getData(), s);
                                }
                            });
                        }
                    } else {
                        // A null list tells flashPostAddData to send fileType 3, text only.
                        flashPostAddData(object.getData(), null);
                    }
                }
            }
        });
    }

    /**
     * Builds the same request as postAddData, but from a stored task instead of the screen fields.
     * A null list means text only.
     */
    private void flashPostAddData(FlashNoveltyBean noveltyBean, List<String> data) {
        PublishViewModel model = new PublishViewModel(getApplication());
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", model.mRepository.getType());
        params.put("noveltyContent", noveltyBean.getContent());
        params.put("address", noveltyBean.getLocation());
        int putValue;
        if (data != null) {
            if (data.size() != 0) {
                // 单个视频
                if (noveltyBean.getSelectList().size() == 1 && PictureMimeType.isHasVideo(noveltyBean.getSelectList().get(0).getMimeType())) {
                    putValue = 2;
                    //视频封面帧图片
                    params.put("frameImage", data.get(0));
                    // 视频数据
                    params.put("noveltyImage", data.get(1));
                } else {
                    putValue = 1;
                    // Joins image URLs with a trailing comma, as in postAddData.
                    StringBuilder imgSb = new StringBuilder();
                    for (String bean : data) {
                        imgSb.append(bean).append(",");
                    }
                    // 图片数据
                    params.put("noveltyImage", imgSb.toString());
                }
                params.put("fileType", putValue);
            }
        } else {
            // 纯文字
            params.put("fileType", 3);
        }

        // Visibility fields come from the organisation stored with the task, or a global default
        // when there is none.
        if (noveltyBean.getOrgListBean() != null) {
            params.put("chatState", noveltyBean.getOrgListBean().getChatState());
            params.put("orgId", noveltyBean.getOrgListBean().getOrgId());
            params.put("orgName", noveltyBean.getOrgListBean().getName());
            params.put("communityId", noveltyBean.getOrgListBean().getCommunityId());
            params.put("groupId", "");
        } else {
            // 全局可见
            params.put("chatState", 1);
            params.put("orgId", "");
            params.put("orgName", "");
            params.put("communityId", "");
        }
        // The base URL is chosen from the activity's mOrgListBean field, not from the task's
        // stored organisation. Both branches then call fastAddNovelty with the same success
        // handling.
        String baseUrl = URL.URL_PUBLIC_GLOBAL;
        if (mOrgListBean != null) {
            baseUrl = mOrgListBean.getPrivateDomain();
            model.fastAddNovelty(baseUrl, params, new BackgroundCallback() {
                @Override
                public void handler(Object o) {
                    // Deleting the task by its id after success stops the same post from being
                    // sent again on a later run.
                    new FlashPublishTasks(getApplication()).deleteByTaskId("tasks", "noveltyAdd", String.valueOf(noveltyBean.getTaskId()));
                    ToastUtils.showShort("发布成功");
                }
            });
        } else {
            model.fastAddNovelty(baseUrl, params, new BackgroundCallback() {
                @Override
                public void handler(Object o) {
                    new FlashPublishTasks(getApplication()).deleteByTaskId("tasks", "noveltyAdd", String.valueOf(noveltyBean.getTaskId()));
                    ToastUtils.showShort("发布成功");
                }
            });
        }
    }
}
