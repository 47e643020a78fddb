package cn.brimetec.chat.kit.qrcode;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The chat screens' QR scanner: the app's scanner under the chat route. Without "direct" the
 * scanned text goes back to the caller as the SCAN_RESULT extra.
 */
@Route(path = "/im/QR_scan")
public class ScanQRCodeActivity extends com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity {
}
