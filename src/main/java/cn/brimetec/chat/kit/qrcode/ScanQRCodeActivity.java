package cn.brimetec.chat.kit.qrcode;

/**
 * The chat screens' QR scanner, a raw subclass of the app's scanner: it gives BaseMvpFragment no
 * view model type, so the chat's callers open the app's scanner (/main/scan_code), which in
 * direct mode handles the code and otherwise hands it back as the SCAN_RESULT extra; this class
 * holds no route.
 */
public class ScanQRCodeActivity extends com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity {
}
