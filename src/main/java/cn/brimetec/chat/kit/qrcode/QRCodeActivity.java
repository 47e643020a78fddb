package cn.brimetec.chat.kit.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.qrcode.ui.QrScanHints;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows a QR code ("qrCodeValue", e.g. a user's "wildfirechat://user/<uid>") with the user's
 * portrait, name and gender, under the given title. The code can be saved to the gallery.
 */
public class QRCodeActivity extends WfcBaseActivity {
    private static final int QR_CODE_SIZE = 600;

    ImageView qrCodeImageView;
    View llUserInfo;
    ImageView ivUserHead;
    TextView tvUserName;
    ImageView ivUserSex;
    View llCardView;

    private Bitmap qrCodeBitmap;

    public static Intent buildQRCodeIntent(Context context, String title, String logoUrl, String qrCodeValue, UserInfo userInfo) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("logoUrl", logoUrl);
        intent.putExtra("qrCodeValue", qrCodeValue);
        intent.putExtra("userInfo", userInfo);
        return intent;
    }

    @Override
    protected int contentLayout() {
        return R.layout.qrcode_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle(getIntent().getStringExtra("title"));
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            llUserInfo.setVisibility(View.GONE);
        } else {
            ChatGlideUtil.viewLoadUrl(this, getIntent().getStringExtra("logoUrl"), ivUserHead);
            tvUserName.setText(userInfo.displayName);
            ivUserSex.setVisibility(userInfo.gender == 0 ? View.GONE : View.VISIBLE);
            ivUserSex.setImageResource(userInfo.gender == 1 ? R.mipmap.ic_yun_man : R.mipmap.ic_yun_woman);
        }
        qrCodeBitmap = encode(getIntent().getStringExtra("qrCodeValue"));
        qrCodeImageView.setImageBitmap(qrCodeBitmap);
    }

    /** The text as a black-on-white QR code, null when it cannot be encoded. */
    private static Bitmap encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, QrScanHints.encodeHints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    void saveQrcode() {
        if (qrCodeBitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), qrCodeBitmap, "qrcode", null);
        Toast.makeText(this, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
