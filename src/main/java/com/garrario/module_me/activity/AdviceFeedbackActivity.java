/*
 * Collects a phone number, a feedback text and up to three pictures, checks them when the OK
 * button is pressed, and sends them. Pictures come from PictureSelectorHelper and are stored in
 * selectedMedia, and the grid's PictureAdapter shares that list by reference. onClick validates
 * the input, then either starts a file upload behind a loading dialog or calls submitData
 * directly. submitData copies the inputs into the reused suggestParam, serializes it to JSON and
 * posts it through the view model's repository, and FeedbackSubmitObserver watches the LiveData
 * result.
 */
package com.garrario.module_me.activity;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.dialog.ConfirmListener;
import app.me.callback.FeedbackItemClickListener;
import app.me.callback.FeedbackLoadingObserver;
import app.me.callback.FeedbackPicturesCallback;
import app.me.callback.FeedbackSubmitObserver;
import app.me.callback.FeedbackTextWatcher;
import app.network.request.NoveltyApiHolder;
import app.org.UserSession;
import app.picker.ui.PictureAdapter;
import app.rx.RxHelper;
import app.shop.web.CommonUtils;
import app.shop.web.LengthLimitFilter;
import app.ui.widget.PictureSelectorHelper;
import common.util.JsonHelper;
import com.blankj.utilcode.util.RegexUtils;
import app.viewmodel.StringListRequest;
import app.viewmodel.StringValueRequest4;
import app.viewmodel.UserViewModel;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_me.entity.SuggestParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/advice")
public class AdviceFeedbackActivity extends BaseMvpFragment<UserViewModel> implements PictureAdapter.AddPicClickCallback, View.OnClickListener {
    public EditText reportEditText;
    public EditText phoneEditText;
    public TextView textNumView;
    public final SuggestParam suggestParam = new SuggestParam();
    public PictureAdapter picAdapter;
    public RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the picker's result list, so the adapter has to be pointed
     * at the new list each time, as MediaResultCallback does.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();


    @Override
    public void initContentView(Bundle savedInstanceState) {
        recyclerView = findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
        phoneEditText = findViewById(com.pribevel.yunzhiniao.R.id.ed_phone);
        reportEditText = findViewById(com.pribevel.yunzhiniao.R.id.edt_report);
        textNumView = findViewById(com.pribevel.yunzhiniao.R.id.tv_text_num);
        findViewById(io.rong.recognizer.R.id.btn_ok).setOnClickListener(this);
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        setCenterTextTitle(getString(cn.rongcloud.im.R.string.feedback_title));
        // 输入限制
        reportEditText.setFilters(new InputFilter[]{new LengthLimitFilter(200, this)});
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        picAdapter = new PictureAdapter(mContext, this);
        recyclerView.setAdapter(picAdapter);
        // Shares the list object instead of copying it, so the adapter shows the same items that
        // onClick later uploads.
        picAdapter.mediaList = selectedMedia;
        // Three pictures at most, which fills exactly one row of the three-column grid.
        picAdapter.maxSelectNum = 3;
        picAdapter.itemClickListener = new FeedbackItemClickListener(this);
        reportEditText.addTextChangedListener(new FeedbackTextWatcher(this));
        // setFilters replaces the whole filter array, so this 500-character limit is the one in
        // effect after setup.
        reportEditText.setFilters(new InputFilter[]{new LengthLimitFilter(500, this)});
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.me_activity_report_advice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onAddPicClick() {
        // The picker opens at once only when all three permissions are granted. If any one is
        // missing, a dialog explains why, and the picker opens only after the user confirms.
        boolean hasPermissions = AppUtils.hasAllPermissions(this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermissions) {
            PictureSelectorHelper.openVideoPicker(this, selectedMedia, new MediaResultCallback());
        } else {
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.feedback_permission_reason), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    PictureSelectorHelper.openVideoPicker(AdviceFeedbackActivity.this, selectedMedia, new MediaResultCallback());
                }
            }, false);
        }
    }

    /**
     * Replaces selectedMedia with the picker's result, points the adapter at that list and then
     * refreshes it fully; cancelling leaves the current selection as it was.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            selectedMedia = result;
            picAdapter.mediaList = selectedMedia;
            picAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEditText.getText().toString();
        String text = reportEditText.getText().toString();
        // The checks run in order and stop at the first failure with a short toast: empty phone,
        // malformed phone, then empty text.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
            ToastUtils.showShort("请填写正确的手机号!");
            return;
        } else if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入建议内容");
            return;
        }
        // 上传图片
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (LocalMedia localMedia : selectedMedia) {
                // A single video anywhere in the selection stops the whole submit before the
                // loading dialog appears, so nothing is uploaded.
                if (localMedia.getMimeType().contains("video")) {
                    ToastUtils.showShort("不支持视频反馈");
                    return;
                } else {
                    // Uses the compressed path when it is non-empty, otherwise the original path.
                    if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                        files.add(new File(localMedia.getPath()));
                    } else {
                        files.add(new File(localMedia.getCompressPath()));
                    }
                }
            }
            // The upload result flows into data, which FeedbackLoadingObserver watches, and
            // FeedbackPicturesCallback receives the activity. This path returns without calling
            // submitData itself.
            showLoadingDialog();
            FeedbackPicturesCallback callback = new FeedbackPicturesCallback(this);
            MutableLiveData data = new MutableLiveData<>();
            io.reactivex.Flowable observable = viewModel.sessionHelper.uploadFiles(files);
            StringListRequest request = new StringListRequest(viewModel, data, callback);
            observable.subscribe(request);
            viewModel.addDisposable(request);
            data.observe(this, new FeedbackLoadingObserver(this));
            return;
        }
        submitData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads both inputs again instead of reusing the values checked in onClick, so it sends
     * whatever the fields hold when it runs.
     */
    public final void submitData() {
        String phone = phoneEditText.getText().toString();
        String text = reportEditText.getText().toString();
        // suggestParam is one instance shared across submits: content, telephone and userId are
        // overwritten here, and every other field keeps its previous value.
        suggestParam.setContent(text);
        suggestParam.setTelephone(phone);
        MutableLiveData data = RxHelper.createLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        // The user id is read from UserSession at send time, not when the screen opens.
        suggestParam.setUserId(UserSession.instance.userId);
        // The request body is suggestParam serialized by JsonHelper and wrapped by the
        // repository's buildJsonBody before addUserSuggest builds the call.
        io.reactivex.Flowable observable = RxHelper.applySchedulers(
                repository.api.addUserSuggest(repository.buildJsonBody(JsonHelper.toJson(suggestParam))));
        StringValueRequest4 request = new StringValueRequest4(viewModel, data);
        observable.subscribe(request);
        viewModel.addDisposable(request);
        data.observe(this, new FeedbackSubmitObserver(this));
    }

}
