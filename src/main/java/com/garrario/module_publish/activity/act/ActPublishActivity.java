/*
 * Builds a form for publishing an event under an organisation and collects it into an ActParam,
 * which is either previewed or sent through PublishViewModel.releaseActivity. The form holds a
 * cover image, title, address, four date-times, participant counts, contact details, a rich-text
 * body and one optional document attachment. Picked media go through MyResultCallback to the view
 * model's upload calls, and the results come back through LiveData observers registered in
 * dataObserver. Multi-select and camera uploads are inserted into the editor, while cover and
 * attachment uploads share one single-URL LiveData. The tag on mIvFile is the shared flag that
 * tells setBgUrl which of the two a URL belongs to. Preview and publish both run getVerify before
 * setParam, so the param is filled only after every field has passed validation.
 */
package com.garrario.module_publish.activity.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.EdtNumUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.FileIconUtil;
import com.garrario.module_base.util.pure.FileUtils;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.widget.richtext.XRichText;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.param.ActParam;
import com.garrario.module_publish.vm.PublishViewModel;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Route "/publish/ACT" belongs to ActivityPublishActivity, the main version of this screen.
public class ActPublishActivity extends AbsLifecycleActivity<PublishViewModel> implements View.OnClickListener {

    private ImageView mIvBg;
    private TextView mTvAddBg;
    private EditText ed_theme;
    private TextView publish_share_text_size;
    private EditText mEdAddress;
    private TextView mTvCloseTime;
    private TextView mTvCancelTime;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private EditText mEdActNumber;
    private EditText mEdPeerNumber;
    private EditText mEdName;
    private EditText mEdPhone;
    private RichEditor mRichTextEditor;
    /**
     * Holds the editor HTML captured by the last setParam call; it is not read anywhere else in
     * this class.
     */
    private String mHtml;
    private TextView tv_add_text;
    /**
     * Target organisation: it is seeded from the current org in initContentView and replaced by
     * setSelectedOrg. getVerify rejects a null value or orgId -1, and setParam dereferences it
     * without a further check.
     */
    private OrgListBean mOrgListBean;
    private TextView mTvOrgSelect;
    /**
     * Single request object, created in initData and written by setBgUrl, the attachment handlers
     * and setParam; preview and publish both pass this same instance on.
     */
    private ActParam param;
    /**
     * Local attachment file, set only for a supported extension in onActivityResult; the iv_file
     * click opens it and does nothing while it is null.
     */
    private File fileInner;
    /**
     * Besides showing the attachment icon, this view's tag is non-null exactly while an attachment
     * upload is waiting for its URL.
     */
    private ImageView mIvFile;
    private View mIvFileDelete;
    private ImageView mIvFileAdd;

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_act_publish);
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_act;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // A URL posted under the "bg" bus key goes to setBgUrl, the same handler the cover upload
        // uses, so it becomes the cover unless an attachment upload is pending. The observer is
        // bound to this activity's lifecycle.
        LiveEventBus.get("bg", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                setBgUrl(url);
            }
        });
        // With no current org the screen shows a toast and calls finish(). finish() does not
        // return from this method, so the view binding below still runs. The org id string is
        // parsed to a long for OrgListBean.
        OrgParam currentOrg = UserNManager.getUserNManager().getCurrentOrg();
        if (currentOrg != null) {
            setContentTitle(UserNManager.getUserNManager().getCurrentOrg().getOrgName());
            mOrgListBean = new OrgListBean();
            mOrgListBean.setOrgId(Long.parseLong(currentOrg.getOrgId()));
            mOrgListBean.setName(currentOrg.getOrgName());
            mOrgListBean.setPrivateDomain(currentOrg.getPrivateDomain());
        } else {
            ToastUtils.showShort("主页没显示组织");
            finish();
        }
        mIvBg = findViewById(R.id.iv_bg);
        mTvAddBg = findViewById(R.id.tv_add_bg);
        tv_add_text = findViewById(R.id.tv_add_text);
        mRichTextEditor = findViewById(R.id.et_new_content);
        mRichTextEditor.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // The cast relies on RichEditor being a WebView. Disallowing intercept keeps the
                // parent scroll container from taking the editor's gestures, and returning false
                // lets the WebView still handle the event itself.
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        ed_theme = findViewById(R.id.ed_theme);
        publish_share_text_size = findViewById(R.id.publish_share_text_size);
        mEdAddress = findViewById(R.id.ed_address);
        // Caps the address at 40 characters through the shared length filter; the contact name
        // below gets the same filter with a limit of 8.
        mEdAddress.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(40, mEdAddress.getContext())});
        mEdActNumber = findViewById(R.id.ed_act_number);
        mEdPeerNumber = findViewById(R.id.ed_peer_number);
        // Both count fields go through the numeric helper, and getVerify later parses them with
        // Integer.valueOf.
        EdtNumUtil.intEditToNum(mEdActNumber);
        EdtNumUtil.intEditToNum(mEdPeerNumber);

        mEdName = findViewById(R.id.ed_name);
        mEdName.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(8, mEdName.getContext())});

        mEdPhone = findViewById(R.id.ed_phone);
        // Pre-fills the contact phone with the logged-in user's phone; the user can still edit it.
        mEdPhone.setText(UserNManager.getUserNManager().getPhone());
        mTvCloseTime = findViewById(R.id.tv_close_time);
        mTvCancelTime = findViewById(R.id.tv_cancel_time);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvOrgSelect = findViewById(R.id.tv_org_select);
        mIvFile = findViewById(R.id.iv_file);
        mIvFile.setOnClickListener(this);
        mIvFileDelete = findViewById(R.id.iv_file_delete);
        mIvFileDelete.setOnClickListener(this);
        mIvFileAdd = findViewById(R.id.iv_add_file);
        mIvFileAdd.setOnClickListener(this);
        mTvOrgSelect.setOnClickListener(this);
        findViewById(R.id.iv_image).setOnClickListener(this);
        findViewById(R.id.iv_take).setOnClickListener(this);
        findViewById(R.id.iv_add_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel_time).setOnClickListener(this);
        findViewById(R.id.tv_close_time).setOnClickListener(this);
        findViewById(R.id.tv_start_time).setOnClickListener(this);
        findViewById(R.id.tv_end_time).setOnClickListener(this);
        findViewById(R.id.layout_bg).setOnClickListener(this);
        findViewById(R.id.btn_preview).setOnClickListener(this);
        // Publish is the only button wired through a 1000 ms single-click debounce, which keeps
        // quick double taps from sending releaseActivity twice. The tap still ends up in onClick.
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_publish), 1000, this::onClick);
        mRichTextEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                String string = text;
                // The counter only warns past 5000 and does not cut the text. The hard limit is
                // enforced in getVerify on the trimmed HTML.
                publish_share_text_size.setText(string.length() + "/5000 字");
                if (string.length()>5000){
                    ToastUtils.showShort("内容最多5000字");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setImageLoad();
        // param must exist before any handler runs, since setBgUrl, the file handlers and setParam
        // all write into it.
        param = new ActParam();
    }

    /**
     * Cover-image chooser: option 0 (album) opens the single picker with flag 3, and any other
     * option opens SystemPhotoActivity.
     */
    private void showDialog() {
        List<String> barBeans = new ArrayList<>();
        barBeans.add(getString(R.string.publish_mobile_album));
        barBeans.add(getString(R.string.publish_system_moban));
        DialogUtils.showTitleBottomDialog(mContext, "请选择图片添加方式",
                barBeans, (position, string) -> onImageSourceChosen(position, string));
    }

    /**
     * Flag 3 is not 0 or 1, so MyResultCallback treats the result as a single cover image rather
     * than editor content.
     */
    private void onImageSourceChosen(int position, String string) {
        if (position == 0) {
            takeOrOpenImg(3);
        } else {
            startActivity(SystemPhotoActivity.class);
        }
    }

    /**
     * Opens the picker at once if camera and storage permissions are already granted, otherwise
     * after the grant. A denial does nothing.
     */
    private void takeOrOpenImg(int requestFlag) {
        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (checkXXPermissions(permissions)) {
            openTakeImg(requestFlag);
        } else {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {
                    openTakeImg(requestFlag);
                }

                @Override
                public void failPermissions() {

                }
            }, permissions);
        }
    }

    /**
     * Flag 0 opens multi-select of any media type, flag 1 opens the camera, and any other value
     * opens the single-picture picker with the given arguments.
     */
    private void openTakeImg(int requestFlag) {
        if (requestFlag == 0) {
            PictureSelectorUtils.openMultipleSelectorAllType(this, null, new MyResultCallback(requestFlag));
        } else if (requestFlag == 1) {
            PictureSelectorUtils.openCameraPicture(this, true, new MyResultCallback(requestFlag));
        } else {
            PictureSelectorUtils.openSinglePicture(this, 3, 2, new MyResultCallback(requestFlag));
        }
    }

    /**
     * Routes picker results by the flag it was created with. Flags 0 and 1 go into the editor, and
     * any other flag uploads one file whose URL becomes the cover.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        private int mAction;

        private MyResultCallback(int mAction) {
            this.mAction = mAction;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && !result.isEmpty()) {
                // Both operands are evaluated because of the non-short-circuit |, but the result
                // is the same as ||: true for flag 0 or 1.
                boolean isMul = mAction == 0 | mAction == 1;
                if (isMul) {
                    boolean hasVideo = false;
                    List<File> list = new ArrayList<>();
                    for (LocalMedia localMedia : result) {
                        // If any item is a video, the whole batch goes to uploadVideo, images
                        // included, and a single video poster is inserted. Otherwise the batch
                        // goes through uploadFiles.
                        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            hasVideo = true;
                        }
                        list.add(new File(PictureSelectorUtils.getFilePath(localMedia)));
                    }

                    if (hasVideo) {
                        mViewModel.uploadVideo(list).observe(ActPublishActivity.this, new Observer<VideoBean>() {
                            @Override
                            public void onChanged(VideoBean videoBean) {
                                mRichTextEditor.insertVideoPoster(videoBean.getVideo(), videoBean.getFrameImage());
                            }
                        });
                    } else {
                        mViewModel.uploadFiles(list).observe(ActPublishActivity.this, new Observer<List<String>>() {
                            @Override
                            public void onChanged(List<String> list) {
                                // Posting to the list LiveData hands the URLs to
                                // insertUploadedImages through the observer registered in
                                // dataObserver.
                                mViewModel.getListImgUrlLiveData().postValue(list);
                            }
                        });
                    }
                } else {
                    // Only the first item is uploaded. Its URL list goes to the single-URL
                    // LiveData, whose observer, onSingleImageUploaded, sets the cover unless
                    // mIvFile is tagged.
                    mViewModel.uploadFile(new File(PictureSelectorUtils.getFilePath(result.get(0))), new BackgroundCallback() {
                        @Override
                        public void handler(Object object) {
                            List<String> url = (List<String>) object;
                            mViewModel.getSingleImgUrlLiveData().setValue(url);
                        }
                    });
                }
            }
            // Runs even for a null or empty result, so the editor regains focus after every picker
            // return.
            mRichTextEditor.focusEditor();
        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    protected void dataObserver() {
        // A selection posted under change_BRANCH_event replaces the target org and the label shown
        // in tv_org_select.
        LiveEventBus.get("change_BRANCH_event", OrgListBean.class).observe(this, this::setSelectedOrg);
        mViewModel.getSingleImgUrlLiveData().observe(this, this::onSingleImageUploaded);
        mViewModel.getReleaseActLiveData().observe(this, this::onReleaseSuccess);
        mViewModel.getListImgUrlLiveData().observe(this, this::insertUploadedImages);
    }

    private void setSelectedOrg(OrgListBean orgListBean) {
        mOrgListBean = orgListBean;
        mTvOrgSelect.setText(orgListBean.getName());
    }

    /**
     * Receives both cover URLs and attachment URLs. On the cover path it loads the image, hides
     * both add prompts and stores the URL as the background image that getVerify requires. Only
     * the attachment path dismisses the loading dialog.
     */
    private void setBgUrl(String url) {
        // A tag on mIvFile marks the result of an attachment upload, not a cover image
        if (mIvFile.getTag() != null) {
            mIvFile.setTag(null);
            param.setAnnex(url);
            dismissLoadingDialog();
            return;
        }
        PhotoUtil.loadBgDefaultImg(mIvBg, url);
        if (mTvAddBg.getVisibility() == View.VISIBLE) {
            mTvAddBg.setVisibility(View.GONE);
        }
        if (tv_add_text.getVisibility() == View.VISIBLE) {
            tv_add_text.setVisibility(View.GONE);
        }
        param.setActivityBackgroundImg(url);
    }

    private void setImageLoad() {
        // Sets the global XRichText image loader: each image fills the parent width, uses the
        // loader's width argument as its height and gets a 10 px bottom margin.
        XRichText.getInstance().setImageLoader((url, imageView, width) -> {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, width);
            layoutParams.bottomMargin = 10;
            imageView.setLayoutParams(layoutParams);
            PhotoUtil.loadImg(imageView, url);
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_image) {
            takeOrOpenImg(0);
        } else if (viewId == R.id.iv_take) {
            takeOrOpenImg(1);
        } else if (viewId == R.id.layout_bg) {
            showDialog();
        } else if (viewId == R.id.tv_close_time || viewId == R.id.tv_cancel_time
                || viewId == R.id.tv_start_time || viewId == R.id.tv_end_time) {
            // All four time fields share one picker, which writes the chosen "yyyy-MM-dd HH:mm"
            // string back into the tapped TextView. getVerify later parses that text.
            showDatePicker((TextView) v);
        } else if (viewId == R.id.tv_org_select) {
            // Opens the org chooser with the current org. A choice comes back only through the
            // change_BRANCH_event observer.
            RouterUtil.navActivity("/publish/share_news", mOrgListBean);
        } else if (viewId == R.id.btn_preview) {
            if (!getVerify()) {
                return;
            }
            // Preview gets the same validated and filled param object that publish would send.
            setParam();
            RouterUtil.navActivity("/publish/act_preview", param);
        } else if (viewId == R.id.btn_publish) {
            if (getVerify()) {
                setParam();
                // Sends the param to the selected org's private domain. Success arrives on the
                // release LiveData and opens PublishSuccessActivity.
                mViewModel.releaseActivity(mOrgListBean.getPrivateDomain(), param);
            }
        } else if (viewId == R.id.iv_add_file) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            String[] mimetypes = {"application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel application/x-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 100);
        } else if (viewId == R.id.iv_file) {
            if (fileInner == null) {
                return;
            }
            // A file deleted from disk since it was picked is ignored silently. If no app can
            // handle the view intent, a toast is shown.
            if (fileInner.exists()) {
                Intent intent = FileUtils.getViewIntent(this, fileInner);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.showShort(getString(R.string.publish_cant_open));
                    return;
                }
                startActivity(intent);
            }
        } else if (viewId == R.id.iv_file_delete) {
            // Resets the attachment to empty. Clearing the tag means the next single-URL result is
            // treated as a cover image again.
            mIvFileAdd.setVisibility(View.VISIBLE);
            mIvFileDelete.setVisibility(View.GONE);
            mIvFile.setVisibility(View.GONE);
            mIvFile.setTag(null);
            param.setAnnex("");
            param.setLocalAnnex("");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // The content URI is turned into a file path. An empty path ends the flow with an
            // error toast and leaves any existing attachment untouched.
            String path = FileUtils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                shortToast(R.string.publish_select_error);
                return;
            }
            File file = new File(path);
            // Size is compared in bytes: a 60,000,000-byte file is rejected, and one of exactly
            // 50,000,000 bytes passes.
            if (file.length() > 50000000) {//50M
                shortToast(R.string.publish_file_size);
                return;
            }
            int dotIndex = path.lastIndexOf(".");
            // Uses the last dot in the whole path, so "/docs/Report.PDF" gives ".pdf". A path with
            // no dot gives "" and falls to the unsupported branch.
            String fileType = dotIndex >= 0 ? path.substring(dotIndex).toLowerCase(Locale.ROOT) : "";
            // The extension is lower-cased, so ".PDF" or ".DOCX" is accepted too.
            switch (fileType) {
                case ".doc":
                case ".pdf":
                case ".ppt":
                case ".docx":
                case ".pptx":
                    // The local path and fileInner are recorded only for a supported type.
                    param.setLocalAnnex(path);
                    fileInner = file;
                    mIvFileAdd.setVisibility(View.GONE);
                    mIvFile.setImageResource(FileIconUtil.getFileTypeToIcon(path));
                    mIvFileDelete.setVisibility(View.VISIBLE);
                    mIvFile.setVisibility(View.VISIBLE);
                    // The upload result goes to the same single-URL LiveData as a cover image. The
                    // tag set just below is what makes setBgUrl store it as the annex instead.
                    mViewModel.uploadFile(fileInner, new BackgroundCallback() {
                        @Override
                        public void handler(Object object) {
                            List<String> url = (List<String>) object;
                            mViewModel.getSingleImgUrlLiveData().setValue(url);
                        }
                    });
                    mIvFile.setTag("fileUplad");
                    showLoadingDialog();
                    break;
                default:
                    // Only the five extensions above are accepted. Any other file the picker
                    // allowed gets the not-supported toast and is not recorded.
                    ToastUtils.showShort(getString(R.string.publish_no_zhichi));
                    break;
            }
        }
    }

    @Override
    protected void retryData() {

    }

    private String getHtml() {
        return mRichTextEditor.getHtml();
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with its own toast. Each time
     * check needs the field it compares against to be non-empty, which the earlier branches have
     * already ensured.
     */
    private boolean getVerify() {
        String theme = getEditText(ed_theme);
        if (TextUtils.isEmpty(param.getActivityBackgroundImg())) {
            shortToast(R.string.publish_please_select_cover);
            return false;
        } else if (TextUtils.isEmpty(theme) || theme.length() > 20) {
            shortToast(R.string.publish_title_theme_limit);
            return false;
        } else if (TextUtils.isEmpty(getEditText(mEdAddress))) {
            shortToast(R.string.publish_please_act_address);
            return false;
        } else if (TextUtils.isEmpty(getTextView(mTvCloseTime))) {
            shortToast(R.string.publish_act_end_time);
            return false;
        } else if (TextUtils.isEmpty(getTextView(mTvCancelTime))) {
            shortToast(R.string.publish_cancel_time);
            return false;
        } else if (timeVerify(getTextView(mTvCancelTime), getTextView(mTvCloseTime))) {
            shortToast(R.string.publish_cantime_limit);
            return false;
        } else if (TextUtils.isEmpty(getTextView(mTvStartTime))) {
            shortToast(R.string.publish_select_start_time);
            return false;
        } else if (timeVerify(getTextView(mTvStartTime), getTextView(mTvCancelTime))) {
            shortToast(R.string.publish_start_time_limit);
            return false;
        } else if (TextUtils.isEmpty(getTextView(mTvEndTime))) {
            shortToast(R.string.publish_select_end_time);
            return false;
        } else if (timeVerify(getTextView(mTvEndTime), getTextView(mTvStartTime))) {
            shortToast(R.string.publish_end_time_limit);
            return false;
        } else if (TextUtils.isEmpty(getEditText(mEdActNumber))) {
            shortToast(R.string.publish_select_act_num);
            return false;
        } else if (TextUtils.isEmpty(getEditText(mEdPeerNumber))) {
            shortToast(R.string.publish_peer_number);
            return false;
        } else if ((Integer.valueOf(getEditText(mEdActNumber))) != 0&&Integer.valueOf(getEditText(mEdPeerNumber))>(Integer.valueOf(getEditText(mEdActNumber)))) {
            shortToast(R.string.publish_peer_number_limit);
            return false;
        } else if (TextUtils.isEmpty(getEditText(mEdName))) {
            shortToast(R.string.publish_please_contact);
            return false;
        } else if (TextUtils.isEmpty(getEditText(mEdPhone))) {
            shortToast(R.string.publish_mobile);
            return false;
        } else if (getHtml() == null) {
            shortToast("请输入正文内容");
            return false;
        } else if (getHtml().trim().length() == 0) {
            shortToast("请输入正文内容");
            return false;
        } else if (getHtml().trim().length() > 5000) {
            shortToast("正文内容不可超过5000字");
            return false;
        } else if (mOrgListBean == null || mOrgListBean.getOrgId() == -1) {
            shortToast(R.string.publish_select_org);
            return false;
        }
        return true;
    }

    private String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private String getTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    private void setParam() {
        param.setActivityName(getEditText(ed_theme));
        param.setActivityAddress(getEditText(mEdAddress));
        param.setRegistrationEndTime(getTextView(mTvCloseTime));
        param.setCancellationTime(getTextView(mTvCancelTime));
        param.setStartTime(getTextView(mTvStartTime));
        param.setEndTime(getTextView(mTvEndTime));
        param.setTotal(getEditText(mEdActNumber));
        param.setNumberPeers(getEditText(mEdPeerNumber));
        param.setContacts(getEditText(mEdName));
        param.setContactsNumber(getEditText(mEdPhone));
        // Width is always sent as 0.
        param.setWidth(0L);
        // mHtml is reread from the editor on every call.
        mHtml = getHtml();
        param.setActivitiDescribe(mHtml);
        param.setTextHtml(mHtml);
        // Org id, name, host and chat state come from mOrgListBean, so getVerify must have passed
        // before this is called.
        param.setOrgId(mOrgListBean.getOrgId());
        param.setOrgName(mOrgListBean.getName());
        param.setHost(mOrgListBean.getPrivateDomain());
        param.setIsChat(mOrgListBean.getChatState());
        param.setCommunityId(mViewModel.mRepository.getCommunityId());
        param.setType(mViewModel.mRepository.getType());
        param.setUserId(mViewModel.mRepository.getUserId());
        param.setUserName(UserNManager.getUserNManager().getUserInfoBean().getUserNickName());
        // Makes sure annex is never null in the request: no attachment means "", and the delete
        // button also writes "".
        if (param.getAnnex() == null) {
            param.setAnnex("");
        }
    }

    /**
     * Returns true when time1 is NOT later than time2. getFitTimeSpan gives time1 minus time2 to
     * two units. An empty span, a negative span (containing "-") or a zero span (starting with
     * "0") all reject, so a start thirty minutes after cancellation passes and identical times
     * fail.
     */
    private boolean timeVerify(String time1, String time2) {
        String fitTimeSpan = TimeUtils.getFitTimeSpan(time1, time2,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"), 2);
        if (TextUtils.isEmpty(fitTimeSpan) || fitTimeSpan.contains("-") || fitTimeSpan.startsWith("0")) {
            return true;
        }
        return false;
    }

    private void showDatePicker(TextView textView) {
        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        String time = textView.getText().toString();
        beginCal.setTime(TimeUtils.getNowDate());
        nowCal.setTime(TimeUtils.getNowDate());
        // The selectable range runs from now to 365 days ahead, so past times cannot be picked.
        endCal.setTime(TimeUtils.getDateByNow(365, 24 * 60 * 60 * 1000));
        TimePickerView pickerView = new TimePickerBuilder(mContext,
                ((date, v) -> textView.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")))
        )
                .setTitleText("时间选择")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(nowCal)
                .setRangDate(beginCal, endCal)
                .build();
        // The picker reopens on the field's current value. If that text does not parse,
        // mCurrentCal stays at the current time.
        if (!TextUtils.isEmpty(time)) {
            Calendar mCurrentCal = Calendar.getInstance();
            Date date = TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm");
            if (date != null) {
                mCurrentCal.setTime(date);
            }
            pickerView.setDate(mCurrentCal);
        }
        pickerView.show();
    }

    /**
     * Handles single-URL uploads for both the cover and the attachment, keeping only the first
     * URL. On an empty result it clears a pending attachment tag and dismisses the loading dialog,
     * and the error toast appears in every failure case.
     */
    private void onSingleImageUploaded(List urls) {
        if (urls != null && !urls.isEmpty()) {
            String url = (String) urls.get(0);
            setBgUrl(url);
        } else {
            if (mIvFile.getTag() != null) {
                mIvFile.setTag(null);
                dismissLoadingDialog();
            }
            shortToast(R.string.publish_pic_back_error);
        }
    }

    private void onReleaseSuccess(List activityId) {
        // The returned activity id is not used; any release result leads to the success screen.
        startActivity(PublishSuccessActivity.class, true);
    }

    private void insertUploadedImages(List urls) {
        if (urls != null && !urls.isEmpty()) {
            for (String url : (List<String>) urls) {
                // URLs containing "fileType=video/mp4" become video elements and every other URL
                // becomes an image with empty alt text. An empty or null list shows an error toast
                // and inserts nothing.
                if (url.contains("fileType=video/mp4")) {
                    mRichTextEditor.insertVideo(url);
                } else {
                    mRichTextEditor.insertImage(url, "");
                }
            }
            mRichTextEditor.focusEditor();
        } else {
            shortToast(R.string.publish_pic_url_error);
        }
    }
}
