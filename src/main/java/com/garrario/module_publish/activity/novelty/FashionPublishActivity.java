/*
 * Article-composition screen with a rich-text editor and a title field, toolbar buttons for
 * inserting pictures or camera media, a font-size popup, a bold toggle and a live counter that
 * ignores image tags and warns past 5000. Picked media goes through pickWithPermission, pickMedia
 * and MediaResultCallback to the view model's upload calls, and the results come back as LiveData;
 * picture results are reposted into categoryList, which is observed from onViewModelInitialized.
 * Tapping the right title runs rightClickL, which must fill content before submitArticle reads it.
 * submitArticle then builds the request map, picks either the public API or the organisation's
 * private domain, and posts the article.
 */
package com.garrario.module_publish.activity.novelty;

import app.helper.input.util.KeyboardHelper;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.api.ResultCallback;
import app.config.AppConfig;
import app.org.UserSession;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.shop.web.HtmlPatterns;
import app.shop.web.LengthLimitFilter;
import app.dialog.ConfirmListener;
import app.ui.widget2.BasePopupWindow;
import app.richtext.util.RichTextConfig;
import app.textsize.TextSizeCheckListener;
import app.textsize.TextSizeDialog;
import app.publish.remote.FileUploadRepository;
import app.publish.address.listener.FashionFontSizeSelector;
import app.publish.address.listener.FashionImageLoader;
import app.publish.address.listener.FashionPublishDraftObserver;
import app.publish.address.listener.FashionPublishSuccessObserver;
import app.publish.address.listener.FashionUploadedUrlsObserver;
import app.publish.address.listener.FashionWebViewTouchListener;
import app.publish.address.listener.PhotoPermissionCallback;
import app.news.viewmodel2.PublishViewModel;
import app.news.viewmodel2.ClearValueCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.net.http.rx.RequestHelper;
import io.reactivex.Flowable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered under the router path '/publish/article'; its state lives in public fields that are
 * set while editing and read back when submitting.
 */
@Route(path = "/publish/article")
public class FashionPublishActivity extends BaseMvpFragment<PublishViewModel>
        implements View.OnClickListener {
    public static final int DEFAULT_ID = 0;
    /**
     * Filled from the 'parameter' extra by the injector and may stay null; a null value keeps the
     * default title and leaves only public posting possible, since the private path needs its
     * domain.
     */
    @Autowired(name = "parameter")
    public OrgParam param;
    /**
     * Editor HTML captured by rightClickL, with font-size keywords already rewritten to pixels;
     * submitArticle refuses to post when it is empty.
     */
    public String content;
    public RichEditor editor;
    public EditText titleEdit;
    /**
     * Request body, replaced by a new map on every submitArticle call, including a call that later
     * aborts for missing private info.
     */
    public HashMap params;
    /**
     * Server base chosen by submitArticle: AppConfig.apiUrl for public posts, otherwise the
     * organisation's private domain; comparing it with apiUrl also selects the path prefix.
     */
    public String domain;
    /**
     * Snapshot of the public switch, taken at submit time.
     */
    public boolean isPublicShare;
    public TextView textCountView;
    public CheckBox boldCheckBox;
    public SwitchButton publicSwitch;
    private List<File> selectFiles = new ArrayList<>();
    /**
     * A value of -1 means no size has been chosen yet; otherwise it indexes the popup's optionIds
     * so that option starts checked.
     */
    public int textSizeIndex = -1;
    /**
     * When true, submitArticle takes the private path even if the public switch is on.
     */
    public boolean forcePrivate = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view may be absent, so the retry listener is only attached when it exists.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        editor = findViewById(com.pribevel.yunzhiniao.R.id.et_new_content);
        editor.setOnTouchListener(FashionWebViewTouchListener.INSTANCE);
        textCountView = findViewById(com.pribevel.yunzhiniao.R.id.publish_share_text_size);
        publicSwitch = findViewById(com.pribevel.yunzhiniao.R.id.publicSwitchButton);
        titleEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_title);
        titleEdit.setFilters(new InputFilter[]{new LengthLimitFilter(20, this)});
        findViewById(com.pribevel.yunzhiniao.R.id.iv_text_size).setOnClickListener(this);
        editor.setEditorHeight(200);
        editor.setEditorFontSize(18);
        editor.setPlaceholder(getString(com.pribevel.yunzhiniao.R.string.publish_input_desc));
        editor.setPadding(10, 10, 10, 10);
        findViewById(io.rong.sight.R.id.iv_image).setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.iv_take).setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.fl_bold).setOnClickListener(this);
        boldCheckBox = findViewById(com.pribevel.yunzhiniao.R.id.iv_bold);
        // This sets a global loader on the shared RichTextConfig instance, so it keeps a reference
        // to this screen until something else replaces it or onDestroy releases it.
        RichTextConfig.getInstance().imageLoader = new FashionImageLoader(FashionPublishActivity.this);
        // Without param, the title from getCenterTitleText stays in place.
        if (param != null) {
            setCenterTextTitle(param.getOrgName());
        }
        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The count is the length of the passed text after removing whatever imgTagPattern
                // matches, so images add nothing; for example, 4990 characters plus any number of
                // image tags shows 4990/5000.
                Pattern p_img = HtmlPatterns.imgTagPattern;
                Matcher m_img = p_img.matcher(text);
                String result = m_img.replaceAll("");
                int count = result.length();
                int limit = 5000;
                textCountView.setText(getString(cn.rongcloud.im.R.string.text_limit_formatter, count, limit));
                // Past the limit, only the counter is clamped to 5000/5000 and a toast is shown on
                // each change; the text itself is not cut here.
                if (count > limit) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.content_limit_formatter, limit));
                    textCountView.setText(getString(cn.rongcloud.im.R.string.text_limit_formatter, limit, limit));
                }
            }
        });

    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Upload results that MediaResultCallback posts into categoryList reach
     * FashionUploadedUrlsObserver through this observer, which is tied to this screen's lifecycle.
     */
    @Override
    public void onViewModelInitialized() {
        viewModel.getCategoryList().observe(FashionPublishActivity.this, new FashionUploadedUrlsObserver(this));
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_share);
    }

    /**
     * Calling this also makes the right title visible, besides returning its commit label.
     */
    @Override
    public String getRightTitle() {
        showRightTitle(true);
        return getString(cn.rongcloud.im.R.string.commit);
    }

    /**
     * Needs all three of camera, read storage and write storage. When any is missing, it shows an
     * explanation dialog and requests them only after the user confirms, passing the same type to
     * PhotoPermissionCallback.
     */
    public final void pickWithPermission(final int type) {
        if (AppUtils.hasAllPermissions(FashionPublishActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickMedia(type);
        } else {
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.perm_hint_publish_fashion), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.requestPermissions(FashionPublishActivity.this, new PhotoPermissionCallback(FashionPublishActivity.this, type), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }, false);
        }
    }



    /**
     * Receives picker results. mode is the value given to pickMedia and decides the upload path: 0
     * and 1 upload every item, while any other mode uploads only the first.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {

        private final int mode;

        public MediaResultCallback(int mode) {
            this.mode = mode;
        }

        @Override
        public void onResult(List<LocalMedia> data) {
            // A null or empty selection does nothing, not even refocusing the editor.
            if (data != null && !data.isEmpty()) {
                // One video anywhere in the selection sends the whole list to uploadVideo; for
                // example, two pictures and one clip become three files in a single video upload.
                if (mode == 0 | mode == 1) {
                    List<File> files = new ArrayList<>();
                    boolean video = false;
                    for (LocalMedia media : data) {
                        if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            video = true;
                        }
                        files.add(new File(PictureSelectorHelper.getBestPath(media)));
                    }
                    if (video) {
                        viewModel.uploadVideo(files).observe(FashionPublishActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                VideoBean videoBean = (VideoBean) o;
                                // Each emitted VideoBean is inserted into the editor together with
                                // its frame image.
                                editor.insertVideo(videoBean.getVideo(), videoBean.getFrameImage());
                            }
                        });
                        // Returning here skips the editor.focusEditor call at the end, which only
                        // the picture path and the single-file path reach.
                        return;
                    } else {
                        viewModel.uploadFiles(files).observe(FashionPublishActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                List data = (List) o;
                                // Picture results are reposted to categoryList so the observer set
                                // up in onViewModelInitialized handles them.
                                viewModel.getCategoryList().postValue(data);
                            }
                        });
                    }
                } else {
                    // Other modes upload only the first selected item; its result list is written
                    // to typeList with setValue.
                    viewModel.uploadFileWithCallback(new File(PictureSelectorHelper.getBestPath(data.get(0))), new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            List listData = (List) data;
                            viewModel.getTypeList().setValue(listData);
                        }
                    });
                }
                editor.focusEditor();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both media buttons focus the editor first, then pick with mode 0 (picture button) or
        // mode 1 (camera button).
        if (id == io.rong.sight.R.id.iv_image) {
            if (!editor.isFocused()) {
                editor.focusEditor();
            }
            pickWithPermission(0);
        } else if (id == com.pribevel.yunzhiniao.R.id.iv_take) {
            if (!editor.isFocused()) {
                editor.focusEditor();
            }
            pickWithPermission(1);
        } else if (id == com.pribevel.yunzhiniao.R.id.iv_text_size) {
            // The size popup opens only while the editor has focus: on an unfocused editor the
            // first tap just focuses it, and a second tap opens the popup.
            if (editor.isFocused()) {
                TextSizeDialog textSizeDialog = new TextSizeDialog(this);
                textSizeDialog.itemClickListener = new FashionFontSizeSelector(this);
                int index = textSizeIndex;
                // Restores the last choice; for example, textSizeIndex 2 checks optionIds[2].
                if (index > -1) {
                    textSizeDialog.optionGroup.check(textSizeDialog.optionIds[index]);
                }
                // A dim value of 0 keeps the screen behind the popup undimmed once it is applied
                // to the new window below.
                textSizeDialog.dimValue = 0.0F;
                PopupWindow shownWindow = textSizeDialog.popupWindow;
                if (shownWindow != null && shownWindow.isShowing()) {
                    textSizeDialog.popupWindow.setDimAmount(0.0F);
                }
                // A negative y offset of 4dp pulls the popup up, so it overlaps the anchor's
                // bottom edge by that much.
                textSizeDialog.offsetY = -SizeUtils.dp2px(4.0F);
                textSizeDialog.optionGroup.setOnCheckedChangeListener(new TextSizeCheckListener(textSizeDialog));
                // A dialog without a content view throws here, before any window is built.
                if (textSizeDialog.contentView == null) {
                    throw new IllegalArgumentException("are you ok?");
                }
                // TOP|START is swapped for CENTER; since CENTER matches no case in the switch
                // below, an animation that is still unset then becomes ScaleAnimStyle.
                if (textSizeDialog.gravity == (Gravity.TOP | Gravity.START)) {
                    textSizeDialog.gravity = Gravity.CENTER;
                }
                // Pick the popup animation matching the gravity when none was set
                if (textSizeDialog.animationStyle == 0) {
                    // Only exact single-side values match a case; any combined gravity falls to
                    // the default scale animation.
                    switch (textSizeDialog.gravity) {
                        case Gravity.LEFT:
                            textSizeDialog.animationStyle = cn.rongcloud.im.R.style.LeftAnimStyle;
                            break;
                        case Gravity.RIGHT:
                            textSizeDialog.animationStyle = cn.rongcloud.im.R.style.RightAnimStyle;
                            break;
                        case Gravity.TOP:
                            textSizeDialog.animationStyle = cn.rongcloud.im.R.style.TopAnimStyle;
                            break;
                        case Gravity.BOTTOM:
                            textSizeDialog.animationStyle = cn.rongcloud.im.R.style.BottomAnimStyle;
                            break;
                        default:
                            textSizeDialog.animationStyle = cn.rongcloud.im.R.style.ScaleAnimStyle;
                            break;
                    }
                }
                Context context = textSizeDialog.context;
                // A fresh window is built on every tap and replaces the dialog's earlier window
                // reference.
                textSizeDialog.popupWindow = new BasePopupWindow(context);
                textSizeDialog.popupWindow.setContentView(textSizeDialog.contentView);
                textSizeDialog.popupWindow.setWidth(textSizeDialog.width);
                textSizeDialog.popupWindow.setHeight(textSizeDialog.height);
                textSizeDialog.popupWindow.setAnimationStyle(textSizeDialog.animationStyle);
                textSizeDialog.popupWindow.setTouchable(true);
                // The window is focusable but not outside-touchable, and has a fully transparent
                // background drawable (color 0).
                textSizeDialog.popupWindow.setFocusable(true);
                textSizeDialog.popupWindow.setOutsideTouchable(false);
                textSizeDialog.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                textSizeDialog.popupWindow.setDimAmount(textSizeDialog.dimValue);
                // The popup is anchored under the tapped size button, shifted by offsetY and
                // aligned by the chosen gravity.
                textSizeDialog.popupWindow.showAsDropDown(v, 0, textSizeDialog.offsetY, textSizeDialog.gravity);
            } else {
                editor.focusEditor();
            }
        }
        // Bold runs RE.setBold in the editor's page and flips the checkbox on its own, without
        // reading the state back from the editor; an unfocused editor just gets focused instead.
        if (id == com.pribevel.yunzhiniao.R.id.fl_bold) {
            if (editor.isFocused()) {
                editor.exec("javascript:RE.setBold();");
                boldCheckBox.setChecked(!boldCheckBox.isChecked());
            } else {
                editor.focusEditor();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardHelper.init(this);
    }

    /**
     * Copies the editor HTML into content before submitArticle reads it; calling submitArticle
     * alone would post whatever content held from the previous tap.
     */
    @Override
    public void rightClickL() {
        content = editor.getHtml();
        // Convert the editor's font-size keywords to pixel sizes
        if (!TextUtils.isEmpty(content)) {
            // The mapping is x-small to 16px, small to 18px, large to 20px and xxx-large to 22px,
            // and other keywords such as medium stay as they are. Every occurrence is replaced,
            // and the small rule never hits x-small because the search text includes 'font-size:
            // '.
            if (content.contains("font-size: x-small;")) {
                content = content.replace("font-size: x-small;", "font-size: 16px;");
            }
            if (content.contains("font-size: small;")) {
                content = content.replace("font-size: small;", "font-size: 18px;");
            }
            if (content.contains("font-size: large;")) {
                content = content.replace("font-size: large;", "font-size: 20px;");
            }
            if (content.contains("font-size: xxx-large;")) {
                content = content.replace("font-size: xxx-large;", "font-size: 22px;");
            }
        }
        submitArticle();
    }

    /**
     * Mode 0 opens the multi-picture picker, mode 1 the avatar picker with true, and any other
     * value the custom picker; each result goes to a MediaResultCallback holding the same mode.
     */
    public final void pickMedia(int mode) {
        if (mode == 0) {
            PictureSelectorHelper.openMultiImagePicker(this, null, new MediaResultCallback(mode));
        } else if (mode == 1) {
            PictureSelectorHelper.openAvatarPicker(FashionPublishActivity.this, true, new MediaResultCallback(mode));
        } else {
            PictureSelectorHelper.openCustomPicker(FashionPublishActivity.this,
                    3, 2, new MediaResultCallback(mode), true);
        }
    }


    /**
     * Checks the title, then the content; either failure shows a toast and returns before any map,
     * observer or request is touched.
     */
    public final void submitArticle() {
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.publish_input_title_content);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.input_content_text);
            return;
        }

        this.params = new HashMap<>();
        params.put("address", "");
        // isSharePublic is sent as "0" when the switch is on and "1" when it is off.
        params.put("isSharePublic", publicSwitch.isChecked() ? "0" : "1");
        params.put("noveltyContent", content);
        params.put("noveltyTitle", title);
        params.put("type", viewModel.repository.getNetworkType());
        // With an organisation, its id and name are sent. Without one, both are empty strings and
        // communityId is also added as empty, a key the other branch never sends.
        if (param != null) {
            params.put("orgId", param.getOrgId());
            params.put("orgName", param.getOrgName());
        } else {
            params.put("orgId", "");
            params.put("orgName", "");
            params.put("communityId", "");
        }
        isPublicShare = publicSwitch.isChecked();
        params.put("isChat", 1);
        // The nickname is read from the session singleton, so this requires a session whose
        // userInfo is set.
        UserSession session = UserSession.SessionHolder.INSTANCE;
        params.put("userName", session.userInfo.getUserNickName());
        // Public posting needs the switch on and forcePrivate false. Otherwise the private path
        // runs, and it aborts with a toast when param is null, after params and isPublicShare have
        // already been overwritten.
        if (isPublicShare && !forcePrivate) {
            domain = AppConfig.apiUrl;
            // Removing this screen's observers first keeps repeated submits from stacking
            // observers on errorMessage; each call leaves exactly one, a draft observer or a
            // success observer depending on the path.
            viewModel.getErrorMessage().removeObservers(FashionPublishActivity.this);
            viewModel.getErrorMessage().observe(FashionPublishActivity.this, new FashionPublishDraftObserver(FashionPublishActivity.this));
        } else {
            if (param == null) {
                ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.publish_lack_private_info);
                return;
            } else {
                domain = param.getPrivateDomain();
                viewModel.getErrorMessage().removeObservers(FashionPublishActivity.this);
                viewModel.getErrorMessage().observe(FashionPublishActivity.this, new FashionPublishSuccessObserver(FashionPublishActivity.this));
            }
        }
        // The public server and the private servers use different path prefixes
        String url = domain.equals(AppConfig.apiUrl)
                ? RequestHelper.concat(domain, "/pd/api/v2/cms/noveltyInfo/insertNoveltyInfo")
                : RequestHelper.concat(domain, "/yzn/api/v2/cms/noveltyInfo/insertNoveltyInfo");
        FileUploadRepository repository = viewModel.repository2;
        params.put("userId", session.userId);
        // The request Flowable from the upload repository's api is wrapped by applySchedulers,
        // then subscribed by a ClearValueCallback that is also handed to addDisposable.
        Flowable source = RequestHelper.applySchedulers(repository.api.createRecord(url, params));
        ClearValueCallback observer = new ClearValueCallback(viewModel, 1, viewModel);
        source.subscribe(observer);
        viewModel.addDisposable(observer);
    }

    @Override
    public void onDestroy() {
        // Clears the shared image loader only when it is still the one built for this screen, so a
        // loader installed later by another screen survives.
        if (RichTextConfig.getInstance().imageLoader instanceof FashionImageLoader
                && ((FashionImageLoader) RichTextConfig.getInstance().imageLoader).activity == this) {
            RichTextConfig.getInstance().imageLoader = null;
        }
        super.onDestroy();
    }
}
