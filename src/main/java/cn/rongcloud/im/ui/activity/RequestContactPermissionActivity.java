/*
 * Asks the user to grant contact access. A button opens a permission settings page; if that fails
 * it tries the app's settings page, and if both fail it shows a toast. Whenever the page resumes,
 * such as on return from settings, it closes itself once READ_CONTACTS is granted.
 */
package cn.rongcloud.im.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.rongcloud.im.R;
import cn.rongcloud.im.utils.CheckPermissionUtils;
import cn.rongcloud.im.utils.ToastUtils;

/**
 * 引导开启通讯录权限 提示activity
 */
public class RequestContactPermissionActivity extends TitleBaseActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.new_friend_request_permission_title);
        setContentView(R.layout.add_friend_activity_request_contact_permission);
        initView();
    }

    private void initView() {
            (findViewById(R.id.request_permission_tv_to_setting)).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The check runs here rather than in onCreate so that a grant made while the user was in
        // settings is seen on return.
        super.onResume();
        //检查是否已经得到通讯录权限
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_CONTACTS)==PackageManager.PERMISSION_GRANTED){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(R.id.request_permission_tv_to_setting == vId){
            toSetting();
        }
    }

    /**
     * Any exception from the first settings route falls through to the app settings route, and
     * only when both throw does the user get the toast.
     */
    private void toSetting() {
        try {
            CheckPermissionUtils.toPermissionSetting(RequestContactPermissionActivity.this);
        } catch (Exception e) {
            try {
                CheckPermissionUtils.startAppSetting(RequestContactPermissionActivity.this);
            } catch (Exception e1) {
                ToastUtils.showToast(R.string.new_friend_no_permission_can_not_to_setting, 1);
            }
        }
    }
}
