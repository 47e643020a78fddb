/*
 * A screen for reporting a user: the reason comes from a radio group filled with server report
 * types, plus up to 200 characters of emoji-free text and up to three pictures. On confirm it
 * requires a reason, shows a loading dialog and then takes one of two paths. With no pictures it
 * calls submitData directly. Otherwise it uploads the files through the view model's session
 * helper, and the results go to ReportPicturesCallback and ReportLoadingObserver. submitData
 * merges intent extras, the typed text and current user ids into reportParam, then sends them as a
 * map to reportUser.
 */
package com.garrario.module_me.activity;

import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import app.util.CommonHelper;
import app.picker.ui.PictureAdapter;
import app.core.base.store.UserManager;
import app.base.BaseMvpFragment;
import app.core.base.util.ContextHolder;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.shop.web.EmojiFilter;
import app.shop.web.LengthLimitFilter;
import app.dialog.ConfirmListener;
import app.me.callback.ReportItemClickListener;
import app.me.callback.ReportLoadingObserver;
import app.me.callback.ReportSubmitObserver;
import app.me.callback.ReportTextWatcher;
import app.me.callback.ReportTypeCheckListener;
import app.me.callback.ReportTypeObserver;
import app.me.callback.ReportPicturesCallback;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.BooleanStateRequest;
import app.viewmodel.ReportListRequest;
import app.viewmodel.StringListRequest;
import app.viewmodel.UserViewModel;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_me.entity.ReportParam;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报用户
 */
@Route(path = "/me/report")
public class ReportPersonActivity extends BaseMvpFragment<UserViewModel>
        implements PictureAdapter.AddPicClickCallback {

    public RecyclerView recyclerView;
    public TextView countView;
    public RadioGroup radioGroup;
    public PictureAdapter adapter;
    /**
     * The same list instance is handed to the adapter. When the picker returns, both references
     * are replaced together, so upload and display read the same selection.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Created lazily by getMiniLoadingDialog and released in onDestroy.
     */
    public MiniLoadingDialog loadingDialog3;
    public EditText contentEdit;
    /**
     * Final and shared with the callbacks. tipoffTypeContent must be non-null before confirm
     * proceeds, and tipoffPictures is optional in the request.
     */
    public final ReportParam reportParam = new ReportParam();

    /**
     * Builds the dialog once as cancelable and reuses it; after onDestroy sets it to null, a later
     * call would build a new one.
     */
    public MiniLoadingDialog getMiniLoadingDialog() {
        if (loadingDialog3 == null) {
            Context appContext = ContextHolder.appContext;
            loadingDialog3 = new MiniLoadingDialog(this);
            loadingDialog3.setCancelable(true);
        }
        return loadingDialog3;
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.text_report);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_report_person;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
        radioGroup = findViewById(com.pribevel.yunzhiniao.R.id.radiogroup);
        contentEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_report);
        countView = findViewById(com.pribevel.yunzhiniao.R.id.tv_text_num);
        View confirm = findViewById(io.rong.recognizer.R.id.btn_ok);
        confirm.setOnClickListener((v) -> {
            // Without a selected reason, confirm only shows a toast: no dialog, no upload, no
            // request.
            if (reportParam.getTipoffTypeContent() == null) {
                ToastUtils.showShort(cn.rongcloud.im.R.string.please_select_report_reason);
                return;
            }
            // Shown before either branch; nothing in this method dismisses it.
            getMiniLoadingDialog().show();
            // A null or empty selection skips the upload and submits at once.
            if (selectedMedia == null || selectedMedia.isEmpty()) {
                submitData();
            } else {
                ArrayList<File> sendFiles = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    // getBestPath picks the file path used for each selected item; each item
                    // becomes one File in upload order.
                    File file = new File(PictureSelectorHelper.getBestPath(media));
                    sendFiles.add(file);
                }
                ReportPicturesCallback uploadCallback = new ReportPicturesCallback(this);
                MutableLiveData upload = new MutableLiveData<>();
                // The upload result lands in the local upload LiveData, which
                // ReportLoadingObserver watches; the callback receives this screen.
                Flowable source = viewModel.sessionHelper.uploadFiles(sendFiles);
                StringListRequest subscriber = new StringListRequest(viewModel, upload, uploadCallback);
                source.subscribe(subscriber);
                viewModel.addSubscribe(subscriber);
                upload.observe(this, new ReportLoadingObserver(this));
            }
        });
        contentEdit.addTextChangedListener(new ReportTextWatcher(this));
        // Input passes the 200-character limit first, then the emoji filter.
        contentEdit.setFilters(new InputFilter[]{new LengthLimitFilter(200, this), new EmojiFilter()});
        // Three vertical columns, so the three-picture limit fits on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PictureAdapter(this, this);
        recyclerView.setAdapter(adapter);
        adapter.mediaList = selectedMedia;
        adapter.maxSelectNum = 3;
        adapter.itemClickListener = new ReportItemClickListener(this);
        // Also called from onInitData; the radio group is cleared before each fetch so the buttons
        // from a previous load do not remain.
        requestReport();
        KeyboardUtils.hideSoftInput(this);
    }

    public final void requestReport() {
        radioGroup.removeAllViews();
        MutableLiveData data = AppUtils.newLiveData(viewModel);
        Flowable source = AppUtils.applySchedulers(viewModel.repository.api.getReportTypes());
        ReportListRequest subscriber = new ReportListRequest(viewModel, data);
        source.subscribe(subscriber);
        viewModel.addSubscribe(subscriber);
        data.observe(this, new ReportTypeObserver(this));
        // Setting the listener on each call replaces the earlier one rather than adding a second.
        radioGroup.setOnCheckedChangeListener(new ReportTypeCheckListener(this));
    }

    @Override
    public void onInitData() {
        requestReport();
    }

    @Override
    public void onAddPicClick() {
        // All three permissions must already be granted to open the picker at once. Otherwise a
        // dialog explains the reason, and confirming opens the picker with no permission request
        // made here.
        if (CommonHelper.hasAllPermissions(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The current selection is passed in so the picker starts from what was already
            // chosen.
            PictureSelectorHelper.openVideoPicker(this, selectedMedia, new MediaSelectCallback());
        } else {
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.report_permission_reason), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    PictureSelectorHelper.openVideoPicker(ReportPersonActivity.this, selectedMedia, new MediaSelectCallback());
                }
            }, false);
        }
    }

    public class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // The picker's result replaces the whole selection rather than appending, and the grid
            // is fully redrawn.
            selectedMedia = result;
            adapter.mediaList = result;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }

    public final void submitData() {
        Intent intent = getIntent();
        // Any of these extras can be null when the caller did not supply them; the optional ones
        // are left out of the request map below.
        String userId = intent.getStringExtra("userId");
        String from = intent.getStringExtra("type");
        String orgId = intent.getStringExtra("orgId");
        String brandId = intent.getStringExtra("brandId");
        String title = intent.getStringExtra("title");
        reportParam.setTitle(title);
        reportParam.setOrgId(orgId);
        reportParam.setBrandId(brandId);
        // The trimmed text is an empty string when nothing was typed, never null.
        reportParam.setSupplyingContent(contentEdit.getText().toString().trim());
        reportParam.setTipoffChannelFrom(from);
        String id = getIntent().getStringExtra("id");
        reportParam.setRefId(id);
        // A null or empty userId extra makes the current user the reported user as well as the
        // reporter.
        if (!TextUtils.isEmpty(userId)) {
            reportParam.setTipoffUserId(userId);
        } else {
            reportParam.setTipoffUserId(UserManager.Holder.INSTANCE.userId);
        }
        reportParam.setUserId(UserManager.Holder.INSTANCE.userId);
        ReportParam param = reportParam;
        MutableLiveData data = AppUtils.newLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        HashMap<String, Object> map = new HashMap<>();
        // refId, tipoffPictures, orgId, brandId and title are added only when non-null. The other
        // keys are always put, even with null values, which HashMap accepts.
        if (param.getRefId() != null) {
            map.put("refId", param.getRefId());
        }
        map.put("supplyingContent", param.getSupplyingContent());
        if (param.getTipoffPictures() != null) {
            map.put("tipoffPictures", param.getTipoffPictures());
        }
        map.put("tipoffTypeContent", param.getTipoffTypeContent());
        map.put("tipoffChannelFrom", param.getTipoffChannelFrom());
        map.put("tipoffUserId", param.getTipoffUserId());
        map.put("userId", param.getUserId());
        if (param.getOrgId() != null) {
            map.put("orgId", param.getOrgId());
        }
        if (param.getBrandId() != null) {
            map.put("brandId", param.getBrandId());
        }
        map.put("os", param.getOs());
        if (param.getTitle() != null) {
            map.put("title", param.getTitle());
        }
        Flowable source = AppUtils.applySchedulers(repository.api.reportUser(map));
        BooleanStateRequest subscriber = new BooleanStateRequest(viewModel, data);
        source.subscribe(subscriber);
        viewModel.addSubscribe(subscriber);
        data.observe(this, new ReportSubmitObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing avoids a dialog window outliving the screen; clearing the field drops the
        // reference.
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        loadingDialog3 = null;
    }
}
