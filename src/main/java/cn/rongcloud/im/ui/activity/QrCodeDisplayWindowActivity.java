/*
 * Shows the QR code as a small window by reusing the parent QR display page with a window layout.
 * The title bar is hidden, and tapping the main area closes the page.
 */
package cn.rongcloud.im.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.rongcloud.im.R;

/**
 * 展示二维码小窗口页面
 */
public class QrCodeDisplayWindowActivity extends QrCodeDisplayActivity {

    private final String TAG = "QrCodeDisplayWindowActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity_show_qrcode_window);
        initView();
    }

    @Override
    public int getContentViewId() {
        // Returns the same layout that onCreate sets, so the two must stay in step.
        return R.layout.profile_activity_show_qrcode_window;
    }

    private void initView() {
        getTitleBar().setVisibility(View.GONE);
        findViewById(R.id.profile_ll_qr_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
