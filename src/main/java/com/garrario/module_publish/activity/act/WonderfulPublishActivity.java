/*
 * Editor page for composing a post with a cover image, a title and a rich-text body of text and
 * image segments, then previewing or publishing it. initData turns the injected OrgParam into a
 * WonderfulParam and installs a page-specific image loader in the shared RichTextConfig, which
 * onDestroy removes only if it is still installed. Picked images are uploaded through the view
 * model and their paths return through LiveData: body images via getCategoryList into the
 * cursor-insertion observer, the uploaded cover via getTypeList, and a cover chosen on the system
 * photo page via the "bg" event. Preview and publish both first run validateAndBuildParam, which
 * writes cover, title and HTML body into the param.
 */
package com.garrario.module_publish.activity.act;

import common.util.EditTextUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.attrs.AppUtils;
import app.api.ResultCallback;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.org.UserSession;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import app.richtext.util.RichTextConfig;
import app.publish.callback.WonderfulContentWatcher;
import app.publish.callback.WonderfulCoverObserver;
import app.publish.callback.WonderfulImageLoader;
import app.publish.callback.WonderfulPermissionCallback;
import app.publish.callback.WonderfulPermissionListener;
import app.publish.callback.WonderfulPicBackObserver;
import app.publish.callback.WonderfulPublishSuccessObserver;
import app.news.viewmodel2.PublishViewModel;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.view.widget.richtext.RichTextEditor;
import com.garrario.module_publish.entity.param.WonderfulParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/publish/review")
public class WonderfulPublishActivity extends BaseMvpFragment<PublishViewModel> implements View.OnClickListener {
    public static final int UNSET = 0;
    // 正文文字计数
    public TextView textSizeView;
    // 封面
    public ImageView coverView;
    // 标题
    public EditText titleEdit;
    // 内容
    public RichTextEditor contentEditor;
    // 当前精彩预览内容
    public WonderfulParam param;
    // 封面图
    public String coverPath;
    /**
     * Injected from the route's "parameter" extra or restored from saved state; initData
     * dereferences it, so it must be non-null by then.
     */
    @Autowired
    public OrgParam parameter;
    // 本页面设置的图片加载器
    private WonderfulImageLoader imageLoader;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.publish_publish_wonderful);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // 封面
        coverView = findViewById(com.pribevel.yunzhiniao.R.id.iv_cover_bg);
        // 标题
        titleEdit = findViewById(com.pribevel.yunzhiniao.R.id.ed_title);
        // 正文
        contentEditor = findViewById(com.pribevel.yunzhiniao.R.id.et_new_content);
        // 正文文字计数
        textSizeView = findViewById(com.pribevel.yunzhiniao.R.id.publish_content_text_size);

        // 封面点击事件
        findViewById(com.pribevel.yunzhiniao.R.id.iv_cover_bg).setOnClickListener(this);
        // 插入图片
        findViewById(io.rong.sight.R.id.iv_image).setOnClickListener(this);
        // The camera and album buttons both end in requestMedia and differ only in launch mode, 1
        // and 0.
        findViewById(com.pribevel.yunzhiniao.R.id.iv_take).setOnClickListener(this);
        // 预览
        findViewById(com.pribevel.yunzhiniao.R.id.btn_preview).setOnClickListener(this);
        // 发布
        findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).setOnClickListener(this);
        // 正文文字计数
        contentEditor.setOnTextChangeListener(new WonderfulContentWatcher(this));
    }

    /**
     * Builds the outgoing param from OrgParam: orgId fills both orgId and rootId, type is fixed to
     * "C" and ip comes from the private domain; cover, title and content stay unset until
     * validateAndBuildParam.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化精彩预览内容对象
        param = new WonderfulParam();
        // 设置活动ID
        param.setActId(parameter.getId());
        // 设置组织ID
        param.setOrgId(parameter.getOrgId());
        // 设置组织名
        param.setOrgName(parameter.getOrgName());
        // 设置最顶级组织ID
        param.setRootId(parameter.getOrgId());
        // 设置作者名称
        param.setUserName(UserSession.Holder.INSTANCE.userInfo.getUserNickName());
        // 设置类型
        param.setType("C");
        // 设置IP
        param.setIp(parameter.getPrivateDomain());
        // 设置自定义的图片加载器
        imageLoader = new WonderfulImageLoader(this);
        // Installs this page's loader in the shared singleton, replacing any loader set before.
        RichTextConfig.getInstance().imageLoader = imageLoader;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        int id = v.getId();
        if (id == com.pribevel.yunzhiniao.R.id.iv_take) {
            // 相机
            requestMedia(1);
        } else if (id == io.rong.sight.R.id.iv_image) {
            // 相册
            requestMedia(0);
        } else if (id == com.pribevel.yunzhiniao.R.id.iv_cover_bg) {
            // 封面点击
            ArrayList<String> list = new ArrayList<>();
            // The cover dialog offers a single entry, the mobile album;
            // WonderfulPermissionCallback handles what happens once it is chosen.
            list.add(getString(com.pribevel.yunzhiniao.R.string.publish_mobile_album));
            CommonUtils.showListDialogWithCancel(mContext, list, new WonderfulPermissionCallback(this));
        } else if (id == com.pribevel.yunzhiniao.R.id.btn_preview) {
            // 预览
            if (validateAndBuildParam()) {
                // The preview page receives the fully built param as its route parameter.
                AppUtils.navigateWithParam("/publish/wonderful_preview", param);
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.btn_publish) {
            // 发布
            if (validateAndBuildParam()) {
                // The outcome arrives through getReviewResult, which onViewModelInitialized
                // observes.
                viewModel.publishReview(param);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared loader only while it is still this page's, so a loader installed by a
        // newer page in the meantime is kept.
        if (imageLoader != null && RichTextConfig.getInstance().imageLoader == imageLoader) {
            RichTextConfig.getInstance().imageLoader = null;
        }
        imageLoader = null;
        super.onDestroy();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存组织内容对象
        if (parameter != null) {
            // Only the incoming OrgParam is saved; coverPath, param and the editor contents are
            // not written to the bundle.
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        // The saved JSON copy replaces the injected value.
        super.restoreSavedData(savedInstanceState);
        // 恢复组织内容对象
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    /**
     * The "bg" event carries the cover path posted by SystemPhotoActivity.rightClickL.
     */
    @Override
    public void onViewModelInitialized() {
        // 封面选择结果
        observeEvent("bg", new WonderfulCoverObserver(this));

        // 精彩预览上传图片
        viewModel.getCategoryList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // A null or empty upload result shows publish_pic_back_error instead of inserting
                // anything.
                if (list != null && !list.isEmpty()) {
                    for (String imagePath : list) {
                        RichTextEditor editor = contentEditor;
                        // Blank paths are skipped silently while the remaining paths are still
                        // inserted.
                        if (TextUtils.isEmpty(imagePath)) {
                            continue;
                        }
                        try {
                            // 在光标处拆分文字并插入图片
                            String text = editor.focusedEdit.getText().toString();
                            // Both halves are trimmed, so whitespace around the cursor is dropped
                            // and a whitespace-only half counts as empty. Example: "ab cd" with
                            // the cursor at 3 gives before "ab" and after "cd".
                            int selectionStart = editor.focusedEdit.getSelectionStart();
                            String before = text.substring(0, selectionStart).trim();
                            String after = text.substring(selectionStart).trim();
                            // index is the focused field's position among the container's
                            // children; the calls below reuse it, so each later insert targets the
                            // same position as the one before it.
                            int index = editor.container.indexOfChild(editor.focusedEdit);
                            // Empty field: an empty text is added at index+1, then the image at
                            // that same index.
                            if (text.length() == 0) {
                                index++;
                                editor.addTextAt(index, "");
                                editor.addImageAt(index, imagePath);
                            } else if (before.length() == 0) {
                                editor.addImageAt(index, imagePath);
                                index++;
                                editor.addTextAt(index, "");
                            } else if (after.length() == 0) {
                                index++;
                                editor.addTextAt(index, "");
                                editor.addImageAt(index, imagePath);
                            } else {
                                // Cursor inside the text: the field keeps the left part, then the
                                // right part, an empty text and the image are each added at
                                // index+1 in that order.
                                editor.focusedEdit.setText(before);
                                index++;
                                editor.addTextAt(index, after);
                                editor.addTextAt(index, "");
                                editor.addImageAt(index, imagePath);
                            }
                            // The keyboard is hidden after each inserted image.
                            InputMethodManager inputMethodManager = (InputMethodManager) editor.getContext()
                                    .getSystemService("input_method");
                            if (inputMethodManager != null) {
                                EditText focusedEdit = editor.focusedEdit;
                                if (focusedEdit != null) {
                                    inputMethodManager.hideSoftInputFromWindow(focusedEdit.getWindowToken(), 0);
                                }
                            }
                        } catch (Exception e) {
                            // A failure on one image is only printed, and the loop continues with
                            // the next path.
                            e.printStackTrace();
                        }
                    }
                } else {
                    shortToast(com.pribevel.yunzhiniao.R.string.publish_pic_back_error);
                }
            }
        });

        // 精彩预览上传封面
        viewModel.getTypeList().observe(this, new WonderfulPicBackObserver(this));

        // 发布精彩预览
        viewModel.getReviewResult().observe(this, new WonderfulPublishSuccessObserver(this));
    }

    /**
     * 校验参数，通过后填充封面、标题与正文
     */
    public final boolean validateAndBuildParam() {
        // Checks run in the order cover, title, body; the first failure shows its toast and
        // returns false without touching param.
        if (TextUtils.isEmpty(coverPath)) {
            shortToast(com.pribevel.yunzhiniao.R.string.publish_please_select_cover);
            return false;
        }
        //标题
        String title = EditTextUtils.getTrimmedText(titleEdit);
        if (TextUtils.isEmpty(title)) {
            shortToast(com.pribevel.yunzhiniao.R.string.publish_please_title);
            return false;
        }

        // The body is valid once any segment has non-empty text or an image path, so a body made
        // only of empty text fields fails.
        List<RichTextEditor.RichTextSegment> segments = contentEditor.getSegments();

        boolean isContentValid = false;

        for (RichTextEditor.RichTextSegment segment : segments) {
            if (!TextUtils.isEmpty(segment.text) || !TextUtils.isEmpty(segment.imagePath)) {
                isContentValid = true;
                break;
            }
        }

        if (!isContentValid) {
            shortToast(com.pribevel.yunzhiniao.R.string.publish_plase_content);
            return false;
        }

        // 参数设置
        param.setCover(coverPath);
        // Fields are written only after every check passes, and preview and publish share this one
        // param instance.
        param.setTitle(title);
        // 构建正文
        StringBuilder builder = new StringBuilder();
        // Segments are read a second time here; if building throws, the HTML appended so far is
        // still stored and the method returns true.
        try {
            for (RichTextEditor.RichTextSegment segment : contentEditor.getSegments()) {
                // A segment with text never also yields an image. Text is HTML-escaped, so "a<b"
                // becomes "<p>a&lt;b</p>" and empty text becomes "<p></p>".
                if (segment.text != null) {
                    builder.append("<p>");
                    builder.append(TextUtils.htmlEncode(segment.text));
                    builder.append("</p>");
                    continue;
                }
                if (segment.imagePath != null) {
                    // An image segment becomes an img tag whose src is its path.
                    builder.append("<img src=");
                    builder.append(segment.imagePath);
                    builder.append(">");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.setContent(builder.toString());
        return true;
    }


    /**
     * 选择图片或拍照
     *
     * @param launchMode 打开模式
     */
    public final void requestMedia(int launchMode) {
        // 请求媒体资源权限
        AppUtils appUtils = null;
        // All three permissions must already be granted to open the picker at once; otherwise a
        // dialog explains why and, on confirm, requests them with a WonderfulPermissionListener
        // that keeps launchMode.
        if (appUtils.hasAllPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 权限申请ok
            launchPicker(launchMode);
        } else {
            // 未授权，弹框提示
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.perm_hint_wonderful), new ConfirmListener() {

                @Override
                public void onConfirm() {
                    // 点击确定请求权限
                    appUtils.requestPermissions(WonderfulPublishActivity.this,
                            new WonderfulPermissionListener(WonderfulPublishActivity.this, launchMode),
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }, false);
        }
    }

    /**
     * 打开选择器/相册
     */
    public final void launchPicker(int launchMode) {
        // Mode 0 opens the album picker and mode 1 calls openAvatarPicker; any other mode opens
        // the custom picker, and MediaResultCallback treats results from such modes as the cover.
        if (launchMode == 0) {
            // 相册
            PictureSelectorHelper.openImagePicker(this, null, new MediaResultCallback(launchMode));
        } else if (launchMode == 1) {
            // 打开相机
            PictureSelectorHelper.openAvatarPicker(this, true, new MediaResultCallback(launchMode));
        } else {
            // 其他模式
            PictureSelectorHelper.openCustomPicker(this, 15, 8, new MediaResultCallback(launchMode), true);
        }
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_relsep_review;
    }

    /**
     * Uploads picked media; mediaType, the launch mode it was created with, decides whether
     * results become body images or the cover.
     */
    public class MediaResultCallback implements com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {
        public final int mediaType;

        private MediaResultCallback(int mediaType) {
            this.mediaType = mediaType;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty pick does nothing.
            if (result == null || result.isEmpty()) {
                return;
            }
            // Body images: every picked file is uploaded and the returned path list is pushed into
            // getCategoryList, which triggers the cursor-insertion observer.
            if (mediaType == 0 || mediaType == 1) {
                ArrayList<File> files = new ArrayList<>();
                for (LocalMedia media : result) {
                    files.add(new File(PictureSelectorHelper.getBestPath(media)));
                }
                // Each upload call returns its own LiveData, and a new observer is attached to it.
                viewModel.uploadFiles(files).observe(WonderfulPublishActivity.this, new Observer<List<String>>() {
                    @Override
                    public void onChanged(List<String> list) {
                        // 把上传到后台的图片的路径，放到categoryList中
                        viewModel.getCategoryList().setValue(list);
                    }
                });
            } else {
                // 封面选择， list中只有一项
                viewModel.uploadFileWithCallback(new File(PictureSelectorHelper.getBestPath(result.get(0))), new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // Only the first picked item is uploaded; the result is cast to a List and
                        // passed to getTypeList, which WonderfulPicBackObserver observes.
                        List list = (List) o;
                        viewModel.getTypeList().setValue(list);
                    }
                });
            }
        }

        /**
         * A cancelled pick needs no action.
         */
        @Override
        public void onCancel() {
        }
    }
}
