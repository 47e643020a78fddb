/*
 * A form creates a notice from a title, content, two checkbox options and at most one picture.
 * Publishing checks that title and content are filled, then either uploads the chosen picture
 * first or calls postAddData directly. When an upload finishes, its paths arrive on the
 * uploadPicUrl LiveData and go to postAddData, which builds the request and sends it. A create
 * result shows a toast and closes the screen. The picker callback replaces mSelectList and the
 * adapter's list.
 */
package com.garrario.module_publish.activity.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.adapter.ImageSelectGridAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.param.NoticeCreateParam;
import com.garrario.module_publish.vm.NoticeViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate injects the CommunityBean parameter before the base onCreate runs.
 */
@Route(path = "/publish/noticeCreate")
public class NoticePublishActivity extends AbsLifecycleActivity<NoticeViewModel> implements ImageSelectGridAdapter.onAddPicClickListener {

    private CheckBox checkBoxIndex, checkBoxGroup;
    private EditText edtContent;
    private EditText editTitle;
    private ImageSelectGridAdapter mAdapter;
    /**
     * The picker result replaces this list as a whole, and postImage uploads from it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    @Autowired
    CommunityBean parameter;

    private void initPicSelectRecycle() {
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mAdapter = new ImageSelectGridAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(mSelectList);
        mAdapter.setSelectMax(1);//不能多选
        // Tapping an existing picture reopens the picker, and its result replaces the selection.
        mAdapter.setOnItemClickListener((v, position) -> onPicItemClick(v, position));
    }

    private void onPublishClick(View v) {
        startNoticeCreate();
    }

    private void open() {
        PictureSelectorUtils.openSinglePicture(this, new MyResultCallback());
    }

    /**
     * Joins paths with a trailing comma, so [a.jpg] gives "a.jpg," and a null or empty list gives
     * "". A checked box maps to "0" and an unchecked one to "1" for both group state and publish.
     * The org id is the brand id when brand type is 0, otherwise the org id.
     */
    private void postAddData(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null)
            for (String s : list) {
                stringBuilder.append(s);
                stringBuilder.append(",");
            }
        NoticeCreateParam param = new NoticeCreateParam();
        param.setNoticeContent(edtContent.getText().toString());
        param.setNoticeTitle(editTitle.getText().toString());
        param.setGroupState(checkBoxGroup.isChecked() ? "0" : "1");
        param.setPublish(checkBoxIndex.isChecked() ? "0" : "1");
        param.setNoticeImage(stringBuilder.toString());
        param.setOrgId(parameter.getBrandType() == 0 ? parameter.getBrandId() : parameter.getOrgId());
        param.setOrgName(parameter.getName());
        param.setCommunityId(parameter.getCommunityId());
        param.setType(parameter.getType());
        mViewModel.createNoticeDetail(param);
    }

    /**
     * Relies on each media item having a compress path; the upload result continues in postAddData
     * through uploadPicUrl.
     */
    private void postImage() {
        //上送多张
        List<File> list = new ArrayList<>();
        for (LocalMedia localMedia : mSelectList) {
            list.add(new File(localMedia.getCompressPath()));
        }
        mViewModel.uploadFiles(list);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.uploadPicUrl().observe(this, picPaths -> {
            postAddData(picPaths);
        });

        // Any emitted value counts as success; the string itself is not read.
        mViewModel.createNoticeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String item) {
                shortToast(R.string.publish_publish_succss);
                finish();
            }
        });
    }

    private void startNoticeCreate() {
        String content = edtContent.getText().toString();
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            shortToast(R.string.publish_please_title);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            shortToast(R.string.publish_please_content);
            return;
        }
        // With a picture chosen, publishing resumes only when the upload's URLs arrive. With none,
        // an empty list gives an empty image field.
        if (mAdapter != null && mAdapter.getData().size() > 0) {//如有图片则先上传图片
            postImage();
        } else {
            postAddData(new ArrayList<>());
        }
    }

    private void onPicItemClick(View v, int position) {
        open();
    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_notice_create;
    }


    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_notice_publish);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        findViewById(R.id.btn_publish).setOnClickListener(v -> onPublishClick(v));
        checkBoxIndex = findViewById(R.id.check_to_index);
        checkBoxGroup = findViewById(R.id.check_to_group);
        edtContent = findViewById(R.id.edt_content);
        editTitle = findViewById(R.id.edit_notice_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPicSelectRecycle();
    }

    @Override
    protected void retryData() {

    }

    @Override
    public void onAddPicClick() {
        // The picker opens at once when camera and storage permissions are already held. Otherwise
        // it opens only after the request succeeds, and a denial does nothing.
        if (checkXXPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            open();
        } else {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void failPermissions() {
                }

                @Override
                public void successPermissions() {
                    open();
                }
            }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so parameter is filled before any base-class setup
        // runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // The result replaces the selection rather than adding to it, and cancelling leaves
            // the selection unchanged.
            mSelectList = result;
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }

}
