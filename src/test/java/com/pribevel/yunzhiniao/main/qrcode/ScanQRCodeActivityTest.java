package com.pribevel.yunzhiniao.main.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garrario.module_sign.activity.PassLoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lqr.imagepicker.bean.ImageItem;
import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Scanning a store share link or a PC login code. */
@RunWith(RobolectricTestRunner.class)
public class ScanQRCodeActivityTest {

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the password login screen, as the user does. */
    public static void signIn() {
        Screens.awaitHttp();
        if (!UserSession.getInstance().userId.isEmpty()) {
            return;
        }
        PassLoginActivity login = (PassLoginActivity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class));
        ((EditText) login.findViewById(R.id.tv_phone)).setText("13800138000");
        login.passwordEdit.setText("abc123456");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        // the login screen closes once the jump guide's landing is asked for, a request after the user id
        await(() -> !UserSession.getInstance().userId.isEmpty() && login.isFinishing());
        for (int i = 0; i < 5 && Screens.nextStarted() != null; i++) {
            // drop the screens the login opened
        }
    }

    static ScanQRCodeActivity scanner() {
        return (ScanQRCodeActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class)
                .putExtra("direct", true));
    }

    /**
     * The store's org domains are looked up and its shop host becomes the shop domain before the
     * shop home (/main/merge) is asked for; that screen (HomeActivity) is not in the build yet, so
     * this checks the domain and that the scanner closed.
     */
    @Test
    public void storeShareLinkOpensTheStore() {
        signIn();
        ScanQRCodeActivity scan = scanner();
        scan.handleScanResult(Server.baseUrl() + "/h5/comShare/store?code=102");
        await(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals(Server.baseUrl(), String.valueOf(me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance()
                .fetchDomain("shop_broadcast")).replaceAll("/$", ""));
    }

    @Test
    public void pcLoginCodeOpensWebLoginConfirm() {
        signIn();
        String code = Server.createWebLoginCode();
        ScanQRCodeActivity scan = scanner();
        scan.handleScanResult("yzn://pcLogin/" + code);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Screens.nextStarted()) != null);
        assertNotNull(next[0]);
        assertEquals(code, next[0].getStringExtra("code"));
        assertEquals("scanned", Server.webLoginState(code));
        assertTrue(scan.isFinishing());
    }

    /** A PC login code picked from the album (相册) opens the web-login confirm too. */
    @Test
    public void pcLoginCodePickedFromTheAlbumOpensWebLoginConfirm() throws Exception {
        signIn();
        String code = Server.createWebLoginCode();
        BitMatrix matrix = new QRCodeWriter().encode("yzn://pcLogin/" + code, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = File.createTempFile("scan", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        ActivityController<ScanQRCodeActivity> screen = Robolectric.buildActivity(ScanQRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class).putExtra("direct", true)).setup();
        ScanQRCodeActivity scan = screen.get();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(png.getPath()));
        scan.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        if (scan.isFinishing()) {
            screen.pause().stop().destroy(); // a closing screen goes, as on a device
        }
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Screens.nextStarted()) != null);
        assertNotNull(next[0]);
        assertEquals(code, next[0].getStringExtra("code"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void expiredPcCodeOnlyClosesTheScanner() {
        signIn();
        ScanQRCodeActivity scan = scanner();
        scan.handleScanResult("yzn://pcLogin/unknown");
        await(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void otherTextIsShownAndClosesTheScanner() {
        Screens.awaitHttp();
        Activity scan = scanner();
        ((ScanQRCodeActivity) scan).handleScanResult("hello");
        assertEquals("qrcode: hello", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
