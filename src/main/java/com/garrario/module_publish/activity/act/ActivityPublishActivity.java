/*
 * Runs a form for publishing an event: cover image, theme, address, head counts, contact, four
 * times, rich-text description, an optional document and the target organisation. Field text is
 * read only when preview or publish is tapped: validateForm checks it in a fixed order, then
 * fillActParam copies it into the shared actParam. That object then goes either to the preview
 * route or to viewModel.publishActivity with the organisation's private domain. Picked media and
 * documents are uploaded through PublishViewModel, and the results come back through the observers
 * registered in onViewModelInitialized and through the "bg" bus channel into setBackgroundImage.
 * While a document upload is pending, the fileIcon tag tells setBackgroundImage that an incoming
 * path is the attachment rather than the cover.
 */
package com.garrario.module_publish.activity.act;

import com.blankj.utilcode.util.ClickUtils;
import app.attrs.AppUtils;
import app.api.ResultCallback;
import app.richtext.util.RichTextConfig;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.NumberRangeFilter;
import app.ui.widget.PermissionCallback;
import app.ui.widget.PictureSelectorHelper;
import app.main.base.util.file.FileUriUtils;
import app.shop.web.CommonUtils;
import app.shop.web.LengthLimitFilter;
import app.publish.callback.ClearTextClickListener;
import app.publish.callback.PublishPermissionCallback;
import app.publish.callback.FocusClearButtonListener;
import app.publish.callback.OrgInfoObserver;
import app.publish.callback.PublishContentWatcher;
import app.publish.callback.PublishVideoListObserver;
import app.publish.callback.PublishImageLoader;
import app.publish.callback.PublishPicBackObserver;
import app.publish.callback.PublishSuccessObserver;
import app.publish.callback.TimeSelectedListener;
import app.publish.callback.WebViewTouchListener;
import app.news.viewmodel2.PublishViewModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import common.util.EditTextUtils;
import app.common.DateFormats;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.param.ActParam;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/publish/ACT")
public class ActivityPublishActivity extends BaseMvpFragment<PublishViewModel> implements View.OnClickListener {
    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_act;
    }

    @Override
    public String getCenterTitleText() {
        // Fixed fallback title; initContentView replaces it with the organisation name when a
        // stored organisation exists.
        return getString(R.string.publish_act_publish);
    }

    /**
     * The view fields below are looked up once in initContentView and then read by validation,
     * fillActParam and the upload handlers; they stay null until then.
     */
    public ImageView bgImage;
    public TextView addBgTip, addTextTip;
    public RichEditor contentEditor;
    public SuperButton previewButton, publishButton;
    public TextView themeTip, addressTip, actNumberTip, contactNameTip, contactPhoneTip, closeTimeTip, cancelTimeTip, startTimeTip, endTimeTip, orgSelectText;
    public ImageView fileIcon, addFileIcon;
    public View fileDeleteView;
    public TextView fileNameText;
    public EditText themeEdit, addressEdit, actNumberEdit, contactNameEdit, contactPhoneEdit, peerNumberEdit;
    public TextView closeTimeView, cancelTimeView, startTimeView, endTimeView;
    /**
     * Organisation the post goes to; built from the stored OrgParam, and validateForm refuses a
     * null one or one whose id is -1.
     */
    public OrgListBean selectedOrg;
    public TextView shareTextSizeText;
    /**
     * Cover and attachment paths are written into this as they arrive, while the form fields are
     * copied in only when fillActParam runs.
     */
    public ActParam actParam;
    /**
     * Last HTML read from the editor by fillActParam.
     */
    public String contentHtml;
    /**
     * Document chosen in onActivityResult; tapping the file icon opens it if it still exists on
     * disk.
     */
    public File selectedFile;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initContentView(Bundle savedInstanceState) {
        // The retry listener is only attached when the base class supplied a status view.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // Paths posted on the "bg" bus channel go through setBackgroundImage, which uses the
        // fileIcon tag to decide whether a path is the cover or the attachment.
        LiveEventBus.get("bg", String.class).observe(this, path -> setBackgroundImage(path));
        OrgParam orgParam = OrgParamHolder.loadOrgParam();
        // Without a stored organisation id the screen shows a toast and finishes; with one, the id
        // text is parsed as a long, so "42" becomes 42L, and the name and private domain are
        // copied into selectedOrg.
        if (orgParam == null || TextUtils.isEmpty(orgParam.getOrgId())) {
            ToastUtils.showShort(R.string.publish_no_org);
            finish();
        } else {
            setCenterTextTitle(orgParam.getOrgName());
            selectedOrg = new OrgListBean();
            selectedOrg.setOrgId(Long.parseLong(orgParam.getOrgId()));
            selectedOrg.setName(orgParam.getOrgName());
            selectedOrg.setPrivateDomain(orgParam.getPrivateDomain());
        }
        bgImage = (ImageView) findViewById(cn.rongcloud.im.R.id.iv_bg);
        addBgTip = (TextView) findViewById(R.id.tv_add_bg);
        addTextTip = (TextView) findViewById(R.id.tv_add_text);
        contentEditor = (RichEditor) findViewById(R.id.et_new_content);
        contentEditor.setPlaceholder(getString(R.string.publish_input_activity_description));

        previewButton = (SuperButton) findViewById(R.id.btn_preview);
        publishButton = (SuperButton) findViewById(R.id.btn_publish);
        contentEditor.setOnTouchListener(WebViewTouchListener.instance);
        themeEdit = (EditText) findViewById(R.id.ed_theme);
        ImageView themeClearView = (ImageView) findViewById(R.id.ed_theme_delete);
        bindClearableEdit(themeEdit, themeClearView);
        themeTip = (TextView) findViewById(R.id.ed_theme_tip);
        shareTextSizeText = findViewById(R.id.publish_share_text_size);

        addressEdit = (EditText) findViewById(R.id.ed_address);
        ImageView addressInputLayout = (ImageView) findViewById(R.id.ed_address_delete);
        bindClearableEdit(addressEdit, addressInputLayout);
        addressTip = (TextView) findViewById(R.id.ed_address_tip);
        // The address is capped at 40 by LengthLimitFilter; setFilters replaces any filters the
        // layout declared.
        addressEdit.setFilters(new InputFilter[]{new LengthLimitFilter(40, addressEdit.getContext())});

        actNumberEdit = (EditText) findViewById(R.id.ed_act_number);
        // The total count accepts 1 to 5000 and the peer count below accepts 0 to 4999;
        // validateForm rechecks the total against 5000 and the peers against the total.
        actNumberEdit.setFilters(new InputFilter[]{new NumberRangeFilter(1, 5000)});
        ImageView actNumberInputLayout = (ImageView) findViewById(R.id.ed_act_number_delete);
        bindClearableEdit(actNumberEdit, actNumberInputLayout);
        actNumberTip = (TextView) findViewById(R.id.ed_act_number_tip);
        peerNumberEdit = (EditText) findViewById(R.id.ed_peer_number);
        ImageView peerNumberInputLayout = (ImageView) findViewById(R.id.ed_peer_number_delete);
        peerNumberEdit.setFilters(new InputFilter[]{new NumberRangeFilter(0, 4999)});
        bindClearableEdit(peerNumberEdit, peerNumberInputLayout);

        contactNameEdit = (EditText) findViewById(R.id.ed_name);
        ImageView contactNameInputLayout = (ImageView) findViewById(R.id.ed_name_delete);
        bindClearableEdit(contactNameEdit, contactNameInputLayout);
        contactNameTip = (TextView) findViewById(R.id.ed_name_tip);
        // The contact name is capped at 8 by LengthLimitFilter.
        contactNameEdit.setFilters(new InputFilter[]{new LengthLimitFilter(8, contactNameEdit.getContext())});

        contactPhoneEdit = (EditText) findViewById(R.id.ed_phone);
        ImageView contactPhoneInputLayout = (ImageView) findViewById(R.id.ed_phone_delete);
        bindClearableEdit(contactPhoneEdit, contactPhoneInputLayout);
        contactPhoneTip = (TextView) findViewById(R.id.ed_phone_tip);
        // The phone field starts with the signed-in user's phone from the session singleton and
        // stays editable.
        contactPhoneEdit.setText(UserSession.Holder.INSTANCE.phone);
        closeTimeView = (TextView) findViewById(R.id.tv_close_time);
        cancelTimeView = (TextView) findViewById(R.id.tv_cancel_time);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);

        closeTimeTip = (TextView) findViewById(R.id.tv_close_time_tip);
        cancelTimeTip = (TextView) findViewById(R.id.tv_cancel_time_tip);
        startTimeTip = (TextView) findViewById(R.id.tv_start_time_tip);
        endTimeTip = (TextView) findViewById(R.id.tv_end_time_tip);

        orgSelectText = (TextView) findViewById(R.id.tv_org_select);
        fileIcon = (ImageView) findViewById(R.id.iv_file);
        fileIcon.setOnClickListener(this);
        fileDeleteView = findViewById(R.id.iv_file_delete);
        fileDeleteView.setOnClickListener(this);
        fileNameText = (TextView) findViewById(R.id.iv_file_name);
        addFileIcon = (ImageView) findViewById(R.id.iv_add_file);
        addFileIcon.setOnClickListener(this);
        orgSelectText.setOnClickListener(this);
        // The image and camera icons both lead to checkPermissionsAndPick, with operation types 0
        // and 1 chosen in onClick.
        findViewById(io.rong.sight.R.id.iv_image).setOnClickListener(this);
        findViewById(R.id.iv_take).setOnClickListener(this);
        findViewById(R.id.iv_add_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel_time).setOnClickListener(this);
        findViewById(R.id.tv_close_time).setOnClickListener(this);
        findViewById(R.id.tv_start_time).setOnClickListener(this);
        findViewById(R.id.tv_end_time).setOnClickListener(this);
        // Tapping the cover area offers the album or template choice built in onClick.
        findViewById(R.id.layout_bg).setOnClickListener(this);
        previewButton.setOnClickListener(this);
        // 发布按钮防重复点击
        ClickUtils.applySingleDebouncing(publishButton, 1000L, this::onClick);
        // Edits in the rich text editor are reported to PublishContentWatcher, which is given this
        // screen.
        contentEditor.setOnTextChangeListener(new PublishContentWatcher(this));
    }

    /**
     * Ties an input to its clear button: focus changes and text changes both toggle the button,
     * and tapping the button empties the input.
     */
    public final void bindClearableEdit(EditText editText, ImageView clearButton) {
        // 输入框焦点监听，控制清除按钮显示隐藏
        editText.setOnFocusChangeListener(new FocusClearButtonListener(clearButton, editText));

        // 清除按钮点击事件，清空输入框
        clearButton.setOnClickListener(new ClearTextClickListener(editText));

        // 文本变化监听，实时控制清除按钮显示/隐藏
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a focused input updates its button, so text set from code into an unfocused
                // field, such as the prefilled phone, leaves that field's clear button as it was.
                if (editText.isFocused()) {
                    boolean shouldShowClear = !EditTextUtils.isEmpty(editText);
                    clearButton.setVisibility(shouldShowClear ? View.VISIBLE : View.GONE);
                    // 配置按钮可用性
                    previewButton.setEnabled(true);
                    publishButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * 按类型打开媒体选择器
     */
    public final void openMediaPicker(int operationType) {
        // 0 opens the multi image picker, 1 the avatar picker and any other value the custom
        // picker; each result reaches a MediaResultCallback that carries the same type, so
        // onResult can branch the same way.
        if (operationType == 0) {
            PictureSelectorHelper.openMultiImagePicker(ActivityPublishActivity.this, null, new MediaResultCallback(operationType));
        } else if (operationType == 1) {
            PictureSelectorHelper.openAvatarPicker(ActivityPublishActivity.this, true, new MediaResultCallback(operationType));
        } else {
            PictureSelectorHelper.openCustomPicker(ActivityPublishActivity.this, 3, 2, new MediaResultCallback(operationType), true);
        }
    }

    @Override
    public void onViewModelInitialized() {
        // Every observer is bound to this screen's lifecycle: branch changes, file upload results,
        // publish results and image upload results each go to their own observer class, and each
        // is given this screen.
        LiveEventBus
                .get("change_BRANCH_event", OrgListBean.class)
                .observe((this), new OrgInfoObserver(this));
        (viewModel).getFileUploadResult().observe((this), new PublishPicBackObserver(this));
        viewModel.getPublishResult().observe((this), new PublishSuccessObserver(this));
        viewModel.getImageUploadResult().observe((this), new PublishVideoListObserver(this));
    }

    /**
     * 设置选择背景图之后数据
     */
    public final void setBackgroundImage(String path) {
        // A null tag means no document upload is pending, so the path is the cover: it is loaded
        // with a default placeholder, both add hints are hidden and the path is saved as the
        // background image. A set tag means the path answers the upload started in
        // onActivityResult, so the tag is cleared, the path is stored as the annex and that
        // upload's loading dialog is dismissed.
        if (fileIcon.getTag() == null) {
            AppUtils.loadImageWithPlaceholder(this, bgImage, path, cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            if (addBgTip.getVisibility() == View.VISIBLE) {
                addBgTip.setVisibility(View.GONE);
            }
            if (addTextTip.getVisibility() == View.VISIBLE) {
                addTextTip.setVisibility(View.GONE);
            }
            actParam.setActivityBackgroundImg(path);
        } else {
            fileIcon.setTag(null);
            actParam.setAnnex(path);
            dismissLoadingDialog();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The rich text config is shared, so this screen installs its own image loader on it;
        // onDestroy removes the loader only while it still belongs to this screen.
        RichTextConfig.getInstance().imageLoader = new PublishImageLoader(this);
        // setBackgroundImage, onActivityResult, the delete handler and fillActParam all write into
        // this object, so it has to exist before any of them run.
        actParam = new ActParam();
    }

    @Override
    public void onDestroy() {
        // The shared loader holds this screen, so it is released unless another screen replaced it.
        if (RichTextConfig.getInstance().imageLoader instanceof PublishImageLoader
                && ((PublishImageLoader) RichTextConfig.getInstance().imageLoader).activity == this) {
            RichTextConfig.getInstance().imageLoader = null;
        }
        super.onDestroy();
    }

    @Override
    public void initStatusBar(View view) {
        // Dark status bar text and dark navigation icons on a white bar, with the content laid out
        // to fit the system windows.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .statusBarColor(io.rong.recognizer.R.color.white).fitsSystemWindows(true)
                .navigationBarColor(cn.rongcloud.im.R.color.navBarColor).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the returned Uri is turned into a file path, and an
        // empty path ends here with a toast.
        if (resultCode == RESULT_OK) {
            String path = FileUriUtils.getPathFromUri(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                shortToast(R.string.publish_select_error);
                return;
            }
            // File.length is in bytes, so a 60,000,000 byte file is refused while one of
            // 49,999,999 bytes passes; a file that does not exist reports 0 and passes.
            if (new File(path).length() > 50000000L) {
                shortToast(R.string.publish_file_size);
                return;
            }
            // The extension keeps its dot and is lower-cased, so "/x/a.pdf" and "/x/a.PDF" both
            // give ".pdf". A path with no dot gives "".
            int dotIndex = path.lastIndexOf(".");
            String extension = dotIndex >= 0 ? path.substring(dotIndex).toLowerCase(Locale.ROOT) : "";
            // Only Word, PowerPoint and PDF extensions are accepted; any other extension,
            // including the empty one, falls to the default toast.
            switch (extension) {
                case ".doc":
                case ".pdf":
                case ".ppt":
                case ".docx":
                case ".pptx":
                    // The local path goes into localAnnex at once, while annex is set only when
                    // setBackgroundImage later receives a path with the tag set.
                    actParam.setLocalAnnex(path);
                    selectedFile = new File(path);
                    addFileIcon.setVisibility(View.GONE);
                    fileNameText.setText(path);
                    fileIcon.setImageResource(CommonUtils.getFileIconRes(path));
                    fileDeleteView.setVisibility(View.VISIBLE);
                    fileIcon.setVisibility(View.VISIBLE);
                    fileNameText.setVisibility(View.VISIBLE);
                    // The returned list is pushed into fileUploadResult, whose observer from
                    // onViewModelInitialized handles it.
                    viewModel.uploadFileWithCallback(selectedFile, new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            viewModel.getFileUploadResult().setValue((List) data);
                        }
                    });
                    // 标记当前上传的是附件而非背景图
                    fileIcon.setTag("fileUplad");
                    // The dialog stays up until setBackgroundImage takes its tagged branch and
                    // dismisses it.
                    showLoadingDialog();
                    break;
                default:
                    ToastUtils.showShort(getString(R.string.publish_no_zhichi));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one view id; a view that matches no branch does nothing.
        if (v.getId() == io.rong.sight.R.id.iv_image) {
            checkPermissionsAndPick(0);
        } else if (v.getId() == R.id.iv_take) {
            checkPermissionsAndPick(1);
        } else if (v.getId() == R.id.layout_bg) {
            // Both choices are passed with PublishPermissionCallback, which is given this screen
            // and handles the chosen item.
            ArrayList<String> itemList = new ArrayList<>();
            itemList.add(getString(R.string.publish_mobile_album));
            itemList.add(getString(R.string.publish_system_moban));
            CommonUtils.createListDialog(mContext, getString(R.string.publish_select_add_image_way), itemList, new PublishPermissionCallback(this));
        } else if (v.getId() == R.id.tv_close_time || v.getId() == R.id.tv_cancel_time || v.getId() == R.id.tv_start_time || v.getId() == R.id.tv_end_time) {
            // All four time fields share this branch; the tapped field is the one whose text seeds
            // the picker and the one TimeSelectedListener is given.
            TextView timeTextView = (TextView) v;
            Calendar currentCalendar = Calendar.getInstance();
            Calendar maxCalendar = Calendar.getInstance();
            Calendar startCalendar = Calendar.getInstance();
            String currentTimeText = timeTextView.getText().toString();

            currentCalendar.setTime(new Date());
            startCalendar.setTime(new Date());
            // The selectable range runs from now to fifty years ahead, to the minute: the type
            // array turns on year, month, day, hour and minute and leaves seconds off. The picker
            // starts on the current time.
            maxCalendar.add(Calendar.YEAR, 50);
            TimeSelectedListener timeSelectedListener = new TimeSelectedListener(timeTextView);
            TimePickerBuilder options = new TimePickerBuilder(mContext, timeSelectedListener)
                    .setSubmitColor(ThemeUtils.resolveColor(mContext, io.rong.imkit.R.attr.colorAccent, 0))
                    .setCancelColor(ThemeUtils.resolveColor(mContext, io.rong.imkit.R.attr.colorAccent, 0))
                    .setTitleText(getString(cn.rongcloud.im.R.string.time_select))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setDate(startCalendar)
                    .setRangDate(currentCalendar, maxCalendar);
            TimePickerView pickerView = options.build();
            // A field already holding "2030-05-01 09:30" reopens the picker on that moment; text
            // that fails to parse leaves specificCalendar at the current time, and that is what
            // gets applied.
            if (!TextUtils.isEmpty(currentTimeText)) {
                Calendar specificCalendar = Calendar.getInstance();
                Date parsedDate = null;
                try {
                    parsedDate = DateFormats.getFormat("yyyy-MM-dd HH:mm").parse(currentTimeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (parsedDate != null) {
                    specificCalendar.setTime(parsedDate);
                }
                // The date is replaced after the view was built, so setDate makes the picker
                // show it.
                pickerView.setDate(specificCalendar);
            }
            pickerView.show();
        } else if (v.getId() == R.id.tv_org_select) {
            // Opens the organisation route with the current organisation; branch changes arrive on
            // the change_BRANCH_event channel observed in onViewModelInitialized.
            AppUtils.navigateWithParam("/publish/share_news", selectedOrg);
        } else if (v.getId() == R.id.btn_preview) {
            // Preview and publish both validate first and fill actParam only on success; preview
            // hands the filled object to the preview route, and publish sends it with the
            // organisation's private domain.
            if (validateForm()) {
                fillActParam();
                AppUtils.navigateWithParam("/publish/act_preview", actParam);
            }
        } else if (v.getId() == R.id.btn_publish) {
            if (!validateForm()) return;
            fillActParam();
            viewModel.publishActivity(selectedOrg.getPrivateDomain(), actParam);
        } else if (v.getId() == R.id.iv_add_file) {
            // 这样就只显示可以打开的文件
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            String[] mimetypes = {
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel application/x-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.iv_file) {
            // Nothing happens until a document has been chosen or after the file has gone; when no
            // installed app can handle the open intent, a toast shows instead.
            if (selectedFile == null) {
                return;
            }
            if (selectedFile.exists()) {
                Intent intent = FileUriUtils.createOpenIntent(this, selectedFile);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.showShort(getString(R.string.publish_cant_open));
                    return;
                }
                startActivity(intent);
            }
        } else if (v.getId() == R.id.iv_file_delete) {
            // Resets the attachment row to its empty state; clearing the tag makes the next path
            // reaching setBackgroundImage count as the cover, and both annex fields become empty
            // strings.
            addFileIcon.setVisibility(View.VISIBLE);
            fileDeleteView.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            fileIcon.setVisibility(View.GONE);
            fileIcon.setTag(null);
            actParam.setAnnex("");
            actParam.setLocalAnnex("");

        }
    }

    /**
     * 检查活动表单合法性
     */
    public final boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast. The
        // times must chain as now < close < cancel < start < end: close 10:00, cancel 11:00, start
        // 12:00 and end 14:00 on one future day pass, while a cancel time equal to the close time
        // fails because isNotAfter treats equal as not after.
        String theme = getEditText(themeEdit);

        if (TextUtils.isEmpty(actParam.getActivityBackgroundImg())) {
            shortToast(R.string.publish_please_select_cover);
            return false;
        }
        // The theme is trimmed first, so it must be 1 to 40 characters after trimming.
        if (TextUtils.isEmpty(theme) || theme.length() > 40) {
            shortToast(R.string.publish_title_theme_limit);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(getEditText(addressEdit))) {
            shortToast(R.string.publish_please_act_address);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(closeTimeView.getText().toString().trim())) {
            shortToast(R.string.publish_act_end_time);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(cancelTimeView.getText().toString().trim())) {
            shortToast(R.string.publish_cancel_time);
            onValidationFailed();
            return false;
        }
        // Now is formatted with the same minute pattern as the fields, so both sides of the
        // comparison carry the same precision.
        String currentDateString = DateFormats.format(System.currentTimeMillis(), DateFormats.getFormat("yyyy-MM-dd HH:mm"));
        if (isNotAfter(getTrimmedText(closeTimeView), currentDateString)) {
            shortToast(R.string.publish_close_time_hint);
            onValidationFailed();
            return false;
        }
        if (isNotAfter(getTrimmedText(cancelTimeView), getTrimmedText(closeTimeView))) {
            shortToast(R.string.publish_cantime_limit);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
            shortToast(R.string.publish_select_start_time);
            onValidationFailed();
            return false;
        }
        if (isNotAfter(getTrimmedText(startTimeView), getTrimmedText(cancelTimeView))) {
            shortToast(R.string.publish_start_time_limit);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
            shortToast(R.string.publish_select_end_time);
            onValidationFailed();
            return false;
        }
        // Both ends are parsed with one pattern and subtracted; a zero or negative difference
        // means the end is not later than the start.
        long timeDifference = DateFormats.parseTime(getTrimmedText(endTimeView), DateFormats.getFormat("yyyy-MM-dd HH:mm")) -
                DateFormats.parseTime(getTrimmedText(startTimeView), DateFormats.getFormat("yyyy-MM-dd HH:mm"));

        if (timeDifference == 0 || timeDifference < 0) {
            shortToast(R.string.publish_end_time_limit_start);
            onValidationFailed();
            return false;
        }
        String activityNumber = getEditText(actNumberEdit);
        if (TextUtils.isEmpty(activityNumber)) {
            shortToast(R.string.publish_select_act_num);
            onValidationFailed();
            return false;
        }
        // Integer.valueOf parses the trimmed text; a total of 100 with 150 peers fails the peer
        // limit, while 100 with 100 passes because only a larger peer count is refused.
        int num = Integer.valueOf(activityNumber);
        if (num > 5000 ) {
            shortToast(R.string.publish_activity_number_limit);
            onValidationFailed();
            return false;
        }
        String peerNumber = getEditText(peerNumberEdit);
        if (TextUtils.isEmpty(peerNumber)) {
            shortToast(R.string.publish_peer_number);
            onValidationFailed();
            return false;
        }
        // When the total is 0, both peer checks are skipped.
        if (num != PLACEHOLDER_ZERO) {
            if (Integer.valueOf(peerNumber) > 5000 ) {
                shortToast(R.string.publish_together_number_limit);
                onValidationFailed();
                return false;
            }
            if ( Integer.valueOf(peerNumber) > num) {
                shortToast(R.string.publish_peer_number_limit);
                onValidationFailed();
                return false;
            }
        }
        if (TextUtils.isEmpty(getEditText(contactNameEdit))) {
            shortToast(R.string.publish_please_contact);
            onValidationFailed();
            return false;
        }
        if (TextUtils.isEmpty(getEditText(contactPhoneEdit))) {
            shortToast(R.string.publish_mobile);
            onValidationFailed();
            return false;
        }
        //检查活动内容是否为空
        if (getHtmlContent() == null) {
            shortToast(getString(R.string.publish_input_content));
            return false;
        }
        String content = getHtmlContent().trim();
        if (content.length() == 0) {
            shortToast(getString(R.string.publish_input_content));
            return false;
        }
        //检查活动内容长度是否超限
        if (content.length() > 5000) {
            shortToast(getString(R.string.publish_content_max_limit));
            return false;
        }
        // Checked last, after the content; like the content checks, this failure does not call
        // onValidationFailed.
        if (selectedOrg == null || selectedOrg.getOrgId() == -1) {
            shortToast(R.string.publish_select_org);
            return false;
        }
        return true;
    }

    /**
     * 判断第一个时间是否不晚于第二个时间（相等、更早或无法解析时返回 true）
     */
    public final boolean isNotAfter(String value, String value2) {
        // The span text from DateFormats.getTimeSpan is read as the verdict: empty, containing a
        // minus sign, or starting with "0" all mean the first time is not later.
        String timeSpan = DateFormats.getTimeSpan(value, value2, DateFormats.getFormat("yyyy-MM-dd HH:mm"), 2);
        return TextUtils.isEmpty(timeSpan) || timeSpan.contains("-") || timeSpan.startsWith("0");
    }

    /**
     * 表单验证失败
     */
    public final void onValidationFailed() {
    }


    /**
     * 活动.数据信息
     */
    public final void fillActParam() {
        // Runs only after validateForm succeeds and uses the same trimmed getters the checks used,
        // so the stored values match what was validated.
        actParam.setActivityName(getEditText(themeEdit));
        actParam.setActivityAddress(getEditText(addressEdit));
        actParam.setRegistrationEndTime(getTrimmedText(closeTimeView));
        actParam.setCancellationTime(getTrimmedText(cancelTimeView));
        actParam.setStartTime(getTrimmedText(startTimeView));
        actParam.setEndTime(getTrimmedText(endTimeView));
        actParam.setTotal(getEditText(actNumberEdit));
        actParam.setNumberPeers(getEditText(peerNumberEdit));
        actParam.setContacts(getEditText(contactNameEdit));
        actParam.setContactsNumber(getEditText(contactPhoneEdit));
        // Width is always sent as 0.
        actParam.setWidth(0L);
        contentHtml = getHtmlContent();
        actParam.setActivitiDescribe(contentHtml);
        actParam.setTextHtml(contentHtml);
        // Id, name, private domain and chat state come from selectedOrg, which validateForm has
        // already confirmed is set.
        actParam.setOrgId(selectedOrg.getOrgId());
        actParam.setOrgName(selectedOrg.getName());
        actParam.setHost(selectedOrg.getPrivateDomain());
        actParam.setIsChat(selectedOrg.getChatState());
        // The network type is read from the view model's repository at fill time.
        actParam.setType(viewModel.repository.getNetworkType());
        UserSession userSession = UserSession.Holder.INSTANCE;
        actParam.setUserId(userSession.userId);
        UserInfoBean userInfo = userSession.userInfo;
        // The nickname is used when present; otherwise the user name is an empty string rather
        // than null.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserNickName())) {
            actParam.setUserName(userSession.userInfo.getUserNickName());
        } else {
            actParam.setUserName("");
        }
        // A null annex becomes an empty string; an annex already set by an upload is kept.
        if (actParam.getAnnex() == null) {
            actParam.setAnnex("");
        }
    }

    /**
     * validateForm compares the total count with this 0 to decide whether the peer checks apply.
     */
    public static final int PLACEHOLDER_ZERO = 0;

    /**
     * 检查权限并处理
     */
    public final void checkPermissionsAndPick(int operationType) {
        // All three permissions must already be held for the picker to open at once; otherwise
        // they are requested and the picker opens on grant, while a denial leaves the screen
        // unchanged.
        if (AppUtils.hasAllPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openMediaPicker(operationType);
        } else {
            AppUtils.requestPermissions(this, new PermissionCallback(){
                @Override
                public void onGranted() {
                    openMediaPicker(operationType);
                }

                @Override
                public void onDenied() {

                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Receives picker results and routes them by the operation type it was created with.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public final int operationType;

        public MediaResultCallback(int operationType) {
            this.operationType = operationType;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty selection is ignored.
            if (result == null || result.isEmpty()) {
                return;
            }
            // Types 0 and 1 upload every selected item, and one video anywhere sends the whole
            // list through uploadVideo, so three photos and one clip give four files to
            // uploadVideo.
            if (operationType == 1 | operationType == 0) {
                ArrayList<File> fileArrayList = new ArrayList<>();
                boolean isContainsVideo = false;
                for (LocalMedia localMedia : result) {
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        isContainsVideo = true;
                    }
                    fileArrayList.add(new File(PictureSelectorHelper.getBestPath(localMedia)));
                }
                if (isContainsVideo) { // 包含视频
                    // Each uploaded video is inserted at the editor's focus together with its
                    // frame image.
                    viewModel.uploadVideo(fileArrayList).observe(ActivityPublishActivity.this, videoBean -> {
                        contentEditor.focusEditor();
                        contentEditor.insertVideo(videoBean.getVideo(), videoBean.getFrameImage());
                    });
                } else {
                    // Image upload results are posted to imageUploadResult, where the observer
                    // from onViewModelInitialized picks them up.
                    viewModel.uploadFiles(fileArrayList).observe(ActivityPublishActivity.this, imageList -> {
                       viewModel.getImageUploadResult().postValue(imageList);
                    });
                }
            } else {
                // Any other type uploads only the first selected item and hands the returned list
                // to fileUploadResult.
                File selectedFile = new File(PictureSelectorHelper.getBestPath(result.get(0)));
                viewModel.uploadFileWithCallback(selectedFile, new ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        viewModel.getFileUploadResult().setValue((List) data);
                    }
                });
            }
        }

        @Override
        public void onCancel() {

        }
    }



    /**
     * Trimmed text of an input, shared by the checks and by fillActParam.
     */
    public final String getEditText(EditText editText) {
        return EditTextUtils.getTrimmedText(editText);
    }

    public final String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 获取富文本编辑文本的输入内容
     *
     * @return 富文本编辑内容
     */
    public final String getHtmlContent() {
        // Read fresh from the editor on each call, so validateForm and fillActParam each see the
        // current content.
        return contentEditor.getHtml();
    }
}
