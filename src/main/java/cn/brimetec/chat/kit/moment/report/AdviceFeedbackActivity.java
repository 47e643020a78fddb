/*
 * Collects a phone number, suggestion text and up to three pictures, then posts them as one
 * suggestion. Tapping btn_ok validates the inputs. Without pictures it submits straight away.
 * Otherwise postImage uploads the files, joins the returned URLs and pushes the string into
 * uploadPicUrl, whose observer attaches it to param and submits. mSelectList is shared by the
 * picker callback, the preview and the grid adapter. The loading dialog is shown for the upload
 * and dismissed when the upload or the submission finishes.
 */
package cn.brimetec.chat.kit.moment.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.moment.model.MomentAddViewModel;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.moment.param.SuggestParam;
import cn.wildfirechat.chat.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.adapter.ImageSelectGridAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/im/advice")
public class AdviceFeedbackActivity extends AbsLifecycleActivity<MomentViewModel> implements ImageSelectGridAdapter.onAddPicClickListener, View.OnClickListener {
    RecyclerView recyclerView;
    EditText ed_phone;
    EditText editText;
    private ImageSelectGridAdapter mAdapter;
    /**
     * Replaced, not mutated, by MyResultCallback, which then hands the new list to the adapter.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private MiniLoadingDialog mMiniLoadingDialog;
    private TextView tvTextNum;
    /**
     * One instance reused across submissions; submitData overwrites content and phone each time.
     */
    private SuggestParam param = new SuggestParam();

    private void initEditText() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                // Counts the trimmed text, so "  ab " shows 2/500.
                tvTextNum.setText(inputStr.trim().length() + "/500");
            }
        });
        // Replaces the 200-length filter set in initPicSelectRecycle, since initContentView calls
        // this method second.
        editText.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(500,this)});
    }
    private void initPicSelectRecycle() {
        editText.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(200,this)});
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(mSelectList);
        // The grid is three columns wide and the adapter allows three pictures.
        mAdapter.setSelectMax(3);
        mAdapter.setOnItemClickListener((v, position) -> {
            previewPicture(v, position);

        });
    }

    private void postImage() {
        List<File> mFiles = new ArrayList<>();
        for (LocalMedia media : mSelectList) {
            // One video anywhere aborts the whole upload, before the loading dialog is shown.
            if(media.getMimeType().contains("video")){
                ToastUtils.showShort("不支持视频反馈");
                return;
            }
            // Prefers the compressed file and falls back to the original path when no compressed
            // copy exists.
            if (TextUtils.isEmpty(media.getCompressPath())) {
                File file = new File(media.getPath());
                mFiles.add(file);
            } else {
                File file = new File(media.getCompressPath());
                mFiles.add(file);
            }

        }
        getMiniLoadingDialog().show();
        MomentAddViewModel mModelView=  ViewModelProviders.of(this).get(MomentAddViewModel.class);
        mModelView.uploadFilesReturnStr(mFiles, (url) -> {
            StringBuilder mImagesBuilder = new StringBuilder();
                     List<String> list= (List<String>) url;
                     for(String imageUrl: list){
                         mImagesBuilder.append(imageUrl);
                         mImagesBuilder.append(",");
                     }
                     String mImage = mImagesBuilder.toString();
                     if (!TextUtils.isEmpty(mImage)) {
                         // Drops the trailing comma: ["a", "b"] builds "a,b," and becomes "a,b";
                         // an empty list stays empty.
                         mImage = mImage.substring(0,mImage.length()-1);
                     }
                     mModelView.uploadPicUrl().setValue(mImage);
        }).observe(this, this::onUploadFinished);
        // ViewModelProviders returns the same view model for this activity on every call, so this
        // check keeps a repeated tap from adding a second submitting observer. A value set before
        // this line is still delivered once the observer is added.
        if (!mModelView.uploadPicUrl().hasObservers()) {
            mModelView.uploadPicUrl().observe(this, this::onPicturesUploaded);
        }
    }

    private void previewPicture(View v, int position) {
        PictureSelectorUtils.externalPreviewWithDelete(this, position, mSelectList);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_report_advice;
    }

    @Override
    protected MiniLoadingDialog getMiniLoadingDialog() {
        // Built once on first use; being cancelable lets the user close it with back.
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return this.mMiniLoadingDialog;
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        editText = (EditText) findViewById(R.id.edt_report);
        tvTextNum = (TextView) findViewById(R.id.tv_text_num);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // Views are looked up before the base class initialises.
        super.initContentView(savedInstanceState);
        setContentTitle("产品建议");
        initPicSelectRecycle();
        initEditText();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onAddPicClick() {
        // Passes the current selection to the picker; its result arrives in MyResultCallback.
        PictureSelectorUtils.openReportPicture(this, mSelectList, new MyResultCallback());
    }

    @Override
    public void onClick(View v) {
        String phone = ed_phone.getText().toString();
        String content = editText.getText().toString();
        // Checks run in order and stop at the first failure: empty phone, then a phone rejected by
        // RegexUtils.isMobileExact, then empty content. Content is not trimmed, so spaces pass.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入11位正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入建议内容");
            return;
        }
        // Pictures decide the path: with none it submits directly, otherwise the upload chain
        // submits when the URLs arrive.
        if (mSelectList == null || mSelectList.isEmpty()) {
            submitData();
        } else {
            postImage();
        }
    }

    private void submitData() {
        //提交数据
        String phone = ed_phone.getText().toString();
        String content = editText.getText().toString();
        param.setContent(content);
        param.setTelephone(phone);
        // Observes the returned LiveData; onSubmitSuccess closes the activity.
        mViewModel.postSuggestion(param).observe(this, result -> {
            onSubmitSuccess(result);
        });
    }

    private void onUploadFinished(String url) {
        getMiniLoadingDialog().dismiss();
    }

    private void onPicturesUploaded(String url) {
        // Stores the comma-joined URL string before submitting, so the suggestion carries the
        // pictures.
        param.setAttachPictures(url);
        submitData();

    }

    private void onSubmitSuccess(String s) {
        // Dismissing is needed after an upload; on the direct path the dialog was never shown.
        getMiniLoadingDialog().dismiss();
        ToastUtils.showShort("提交成功");
        AdviceFeedbackActivity.this.finish();
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // The result replaces the list, and the adapter is re-pointed because it held the old
            // one.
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
        // Dismisses a still-showing dialog so its window is not left attached to a destroyed
        // activity.
        if (mMiniLoadingDialog != null) {
            mMiniLoadingDialog.dismiss();
        }
        mMiniLoadingDialog = null;
    }
}
