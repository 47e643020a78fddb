/*
 * Screen for composing an article from a title and a rich-text HTML body, inserting uploaded
 * images and videos, and submitting it. Picked media go through MyResultCallback to the view
 * model's uploads. Image URLs come back through getListImgUrlLiveData, which dataObserver routes
 * into insertUploadedUrls, while video results are inserted directly as posters. The debounced
 * right button calls postNovelty, which rewrites font sizes in the HTML into mContent and then
 * calls postAddData to validate and send the form. With the public switch on, submission is two
 * posts in sequence: first the global URL, then, from that result's observer, the organisation's
 * private domain.
 */
package com.garrario.module_publish.activity.novelty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.popmenu.TextSizePopup;
import com.garrario.module_base.view.widget.BasePopupWindow;
import com.garrario.module_base.view.widget.richtext.XRichText;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;
import com.garrario.module_publish.R;
import com.garrario.module_publish.vm.PublishViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新颖发布 - 文章
 */
// Route "/publish/article" belongs to FashionPublishActivity, the main version of this screen.
public class ArticlePublishActivity extends AbsLifecycleActivity<PublishViewModel> implements View.OnClickListener {
    /**
     * Parsed from the "parameter" intent extra by the ARouter injector. When null, the form is
     * sent with empty organisation fields and chatState 1, and no private-domain post is possible.
     */
    @Autowired(name = "parameter")
    OrgParam param;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private EditText mEditTitle;
    private RichEditor mRichTextEditor;
    private CheckBox mBoldCheck;
    private String mContent;
    private TextView publish_share_text_size;
    /**
     * Set once the global post returns, so the next postAddData pass skips the global branch. It
     * is never cleared, so later submissions from this screen go only to the private domain.
     */
    private boolean finishOnce = false;
    private boolean showToast = false;
    private SwitchButton mSwitchButton;
    /**
     * Last popup choice, 0 to 3, reused to preselect the popup; -1 means nothing has been chosen
     * yet.
     */
    int position = -1;
    boolean needToPublic;

    @Override
    protected String getRightTitle() {
        return "提交";
    }

    @Override
    protected void rightClickL() {
        postNovelty();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_share);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mRichTextEditor = findViewById(R.id.et_new_content);
        publish_share_text_size = findViewById(R.id.publish_share_text_size);
        mSwitchButton = findViewById(R.id.publicSwitchButton);
        mEditTitle = findViewById(R.id.edt_title);
        // Title input is limited by MyLengthFilter, with 20 passed as its limit.
        mEditTitle.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(20, this)});
        findViewById(R.id.iv_text_size).setOnClickListener(this);
        mRichTextEditor.setEditorHeight(200);
        mRichTextEditor.setEditorFontSize(18);
        mRichTextEditor.setPlaceholder("请填写内容描述");
        mRichTextEditor.setPadding(10, 10, 10, 10);
        findViewById(R.id.iv_image).setOnClickListener(this);
        findViewById(R.id.iv_take).setOnClickListener(this);
        findViewById(R.id.fl_bold).setOnClickListener(this);
        mBoldCheck = findViewById(R.id.iv_bold);
        initRightButton();
        setImageLoad();
        //标题
        if (param != null)
            setContentTitle(param.getOrgName());
        mRichTextEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        mRichTextEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Shows the length of the string the editor reports against 5000, e.g. "120/5000
                // 字". Going over only shows a toast; it neither truncates the text nor blocks
                // submission.
                publish_share_text_size.setText(s.length() + "/5000 字");
                if (s.length() > 5000)
                    ToastUtils.showShort("内容最多5000字");
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void initRightButton() {
        SuperButton mSuperRightButton = findViewById(R.id.right_button);
        mSuperRightButton.setText("提交");
        // Taps within 1000 ms of the last accepted one are ignored, so a double tap cannot submit
        // the form twice.
        ClickUtils.applySingleDebouncing(mSuperRightButton, 1000L, this::onRightButtonClick);
    }

    private void onRightButtonClick(View v) {
        rightClickL();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void dataObserver() {
        //相册或者相机 成功后得  String文件url地址
        mViewModel.getListImgUrlLiveData().observe(this, this::insertUploadedUrls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_image) {
            if (!mRichTextEditor.isFocused()) mRichTextEditor.focusEditor();
            takeOrOpenImg(0);

        } else if (id == R.id.iv_take) {
            if (!mRichTextEditor.isFocused()) mRichTextEditor.focusEditor();
            takeOrOpenImg(1);

        } else if (v.getId() == R.id.iv_text_size) {
            // Text size and bold need a focused editor. The first tap on an unfocused editor only
            // focuses it, and a second tap acts.
            if (mRichTextEditor.isFocused()) {
                showPopup(v);
            } else
                mRichTextEditor.focusEditor();

        }
        if (v.getId() == R.id.fl_bold) {
            if (mRichTextEditor.isFocused()) {
                mRichTextEditor.setBold();
                // The checkbox is flipped by hand on each setBold call to mirror the toggle.
                mBoldCheck.setChecked(!mBoldCheck.isChecked());
            } else
                mRichTextEditor.focusEditor();

        }
    }

    private void takeOrOpenImg(int action) {
        // All three permissions must already be granted for the picker to open at once. Otherwise
        // they are requested and the picker opens only on success; a denial does nothing.
        if (checkXXPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openTakeImg(action);
        } else
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {
                    openTakeImg(action);
                }

                @Override
                public void failPermissions() {

                }
            }, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void openTakeImg(int action) {
        // Action 0 opens the multi-select gallery for images and videos, 1 opens the camera, and
        // any other value opens single-picture selection with arguments 3 and 2. Each path hands
        // its results to a MyResultCallback carrying the same action.
        if (action == 0) {
            //选择图片, 视频
            PictureSelectorUtils.openMultipleSelectorAllType(this, null, new MyResultCallback(action));
        } else if (action == 1)
            //拍摄: 图片, 视频
            PictureSelectorUtils.openCameraPicture(this, true, new MyResultCallback(action));
        else {
            PictureSelectorUtils.openSinglePicture(this, 3, 2, new MyResultCallback(action));
        }
    }

    /**
     * Each URL containing "fileType=video/mp4" is inserted as a video and every other URL as an
     * image with an empty second argument. A null or empty list shows the upload error string
     * instead.
     */
    private void insertUploadedUrls(List<String> result) {
        if (result != null && !result.isEmpty()) {
            for (String path : result) {
                if (path.contains("fileType=video/mp4")) {
                    mRichTextEditor.insertVideo(path);
                } else {
                    mRichTextEditor.insertImage(path, "");
                }
            }
            mRichTextEditor.focusEditor();

        } else
            shortToast(R.string.publish_pic_url_error);
    }

    private void setImageLoad() {
        // Image loader for XRichText: each image view gets full parent width, a height equal to
        // drawableWidth and a 10 px bottom margin before PhotoUtil loads the URL.
        XRichText.getInstance().setImageLoader((url, imageView, drawableWidth) -> {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawableWidth);
            layoutParams.bottomMargin = 10;
            imageView.setLayoutParams(layoutParams);
            PhotoUtil.loadImg(imageView, url);
        });
    }

    /**
     * Rewrites font-size keywords to pixels: x-small→16px, small→18px, large→20px, xxx-large→22px.
     * For example, "font-size: small;" becomes "font-size: 18px;", and other keywords are left as
     * they are. postAddData runs even when the HTML is empty, so its own check reports the missing
     * content.
     */
    private void postNovelty() {
        mContent = mRichTextEditor.getHtml();
        if (!TextUtils.isEmpty(mContent)) {
            if (mContent.contains("font-size: x-small;")) {
                mContent = mContent.replace("font-size: x-small;", "font-size: 16px;");
            }
            if (mContent.contains("font-size: small;")) {
                mContent = mContent.replace("font-size: small;", "font-size: 18px;");
            }
            if (mContent.contains("font-size: large;")) {
                mContent = mContent.replace("font-size: large;", "font-size: 20px;");
            }
            if (mContent.contains("font-size: xxx-large;")) {
                mContent = mContent.replace("font-size: xxx-large;", "font-size: 22px;");
            }
        }

        postAddData();
    }


    /**
     * Receives a media pick. mAction chooses the upload path: 0 or 1 batch-uploads every item, and
     * any other value uploads a single file.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private int mAction;

        private MyResultCallback(int action) {
            mAction = action;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Cancelled or empty picks stop here without uploading.
            if (result == null || result.isEmpty()) return;

            if (mAction == 1 | mAction == 0) {
                boolean hasVideo = false;
                List<File> files = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    // One video anywhere in the pick sends the whole batch through uploadVideo.
                    // For example, two photos plus one video are all uploaded together as a video
                    // upload.
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        hasVideo = true;
                    }
                    files.add(new File(PictureSelectorUtils.getFilePath(localMedia)));
                }
                if (hasVideo) {
                    // The video result goes straight into the editor as a poster (video URL plus
                    // frame image), bypassing insertUploadedUrls. The early return skips the
                    // refocus at the end.
                    mViewModel.uploadVideo(files).observe(ArticlePublishActivity.this, new Observer<VideoBean>() {
                        @Override
                        public void onChanged(VideoBean videoBean) {
                            mRichTextEditor.insertVideoPoster(videoBean.getVideo(), videoBean.getFrameImage());

                        }
                    });
                    return;
                } else {
                    mViewModel.uploadFiles(files).observe(ArticlePublishActivity.this, new Observer<List<String>>() {
                        @Override
                        public void onChanged(List<String> list) {
                            // postValue hands the URL list to the LiveData observed in
                            // dataObserver, which inserts the images.
                            mViewModel.getListImgUrlLiveData().postValue(list);
                        }
                    });
                }

            } else {
                // Only the first selected item is uploaded, and its URL list is set on the
                // single-image LiveData.
                mViewModel.uploadFile(new File(PictureSelectorUtils.getFilePath(result.get(0))), new BackgroundCallback() {
                    @Override
                    public void handler(Object result) {
                        List<String> list = (List<String>) result;
                        mViewModel.getSingleImgUrlLiveData().setValue(list);
                    }
                });
            }
            mRichTextEditor.focusEditor();
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Reads mContent rather than the editor, so postNovelty must run first to fill it. A missing
     * title or content shows a toast and sends nothing.
     */
    private void postAddData() {

        String title = mEditTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("noveltyContent", mContent);
        map.put("noveltyTitle", title);
        map.put("type", mViewModel.mRepository.getType());
        map.put("address", "");
        // Switch on sends "0" and switch off sends "1".
        map.put("isSharePublic", mSwitchButton.isChecked() ? "0" : "1");
        // With organisation data the org fields come from param. Without it they are empty strings
        // and chatState 1 is added.
        if (param != null) {
            map.put("orgId", param.getOrgId());
            map.put("orgName", param.getOrgName());
            map.put("communityId", param.getCommunityId());
            map.put("groupId", "");
        } else {
            map.put("chatState", 1);
            map.put("orgId", "");
            map.put("orgName", "");
            map.put("communityId", "");
        }
        String url = URL.URL_PUBLIC_GLOBAL;
        // Switch on with the global post not yet done sends to the global URL, and its result
        // re-enters postAddData with finishOnce set. Otherwise, a non-null param sends to its
        // private domain and then opens the success screen; with neither, a toast shows and
        // nothing is sent. Example: switch on with param gives a global post then a private post;
        // switch on without param gives the global post and then the "没有私域信息" toast.
        if ((needToPublic = mSwitchButton.isChecked()) && !finishOnce) {
            //全域发布
            mViewModel.addNoveltyResult().removeObservers(this);
            mViewModel.addNoveltyResult().observe(this, this::onPublicNoveltyAdded);

        } else if (param != null) {  //私域发布
            url = param.getPrivateDomain();
            mViewModel.addNoveltyResult().removeObservers(this);
            mViewModel.addNoveltyResult().observe(this, s -> RouterUtil.navActivity("/publish/success_style"));
        } else {
            ToastUtils.showShort("没有私域信息");
            return;
        }
        mViewModel.addNovelty(url, map);

    }

    /**
     * The global post has returned, so this marks it done and runs the form again for the
     * private-domain post.
     */
    private void onPublicNoveltyAdded(String s) {
        finishOnce = true;
        postAddData();

    }

    /**
     * A single video in mSelectList is uploaded from its real path, with a toast if that path is
     * empty. Anything else uploads every item as files and shows a toast when the returned URL
     * list is empty.
     */
    private void postFileData() {
        List<File> files = new ArrayList<>();
        if (mSelectList.size() == 1 && PictureMimeType.isHasVideo(mSelectList.get(0).getMimeType())) {
            if (!TextUtils.isEmpty(mSelectList.get(0).getRealPath())) {
                files.add(new File(mSelectList.get(0).getRealPath()));
                mViewModel.uploadVideo(files).observe(this, new Observer<VideoBean>() {
                    @Override
                    public void onChanged(VideoBean videoBean) {
                        List<String> list = new ArrayList<>();
                        list.add(videoBean.getFrameImage());
                        list.add(videoBean.getVideo());
                    }
                });
            } else
                shortToast("获取视频路径失败");
        } else {
            for (LocalMedia localMedia : mSelectList) {
                files.add(new File(PictureSelectorUtils.getFilePath(localMedia)));
            }
            mViewModel.uploadFiles(files).observe(this, new Observer<List<String>>() {
                @Override
                public void onChanged(List<String> list) {
                    if (list.size() == 0)
                        shortToast("图片地址返回失败");
                }
            });
        }
    }

    private void showPopup(View v) {
        TextSizePopup.Builder builder = new TextSizePopup.Builder(this);
        builder.setListener((basePopupWindow, positions) -> onTextSizeSelected(basePopupWindow, positions));
        // Preselects the last chosen size so the popup reopens on it.
        if (position > -1)
            builder.setPostion(position);


        builder.setBackgroundDimAmount(0.0f);
        // Opens without background dimming, shifted up by 4 dp.
        builder.setYOffset(-ScreenUtils.dip2px(this, 4));
        builder.showAsDropDown(v);
    }

    private void onTextSizeSelected(BasePopupWindow basePopupWindow, int position) {

        LogUtils.d("onSelected position:" + position);
        this.position = position;
        // Popup positions 0 to 3 map to editor font sizes 1, 3, 4 and 7, e.g. position 2 sets size
        // 4. Positions outside 0 to 3 would index past this array.
        int[] textSizes = new int[]{1, 3, 4, 7};
        mRichTextEditor.setFontSize(textSizes[position]);

    }
}
