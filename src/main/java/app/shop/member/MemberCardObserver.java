/*
 * Fills the member card views when card details arrive. It stores the bean on the fragment, sets
 * the brand, card number, level and discount text, and loads the card background with rounded
 * corners. A non-empty card number is then drawn as a CODE_128 barcode bitmap. An encoding failure
 * is only logged and leaves the barcode view unchanged, and a null update changes nothing.
 */
package app.shop.member;

import app.attrs.AppUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_shop.entity.card.CardDetailsBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 会员卡观察者
 */
public final class MemberCardObserver
        implements Observer {

    
    // 会员卡
    public final MemberCardFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object details) {
        CardDetailsBean bean = (CardDetailsBean) details;
        Objects.requireNonNull(fragment);
        if (bean != null) {
            // Stored on the fragment so that its advice click can open the exclusive adviser.
            fragment.cardDetails = bean;
            // 品牌名称
            fragment.tvBrand.setText(bean.getBrandName());
            // 会员卡号
            fragment.tvCardNo.setText(String.valueOf(bean.getCardNo()));
            // 会员等级
            fragment.tvLevel.setText(String.valueOf(bean.getLevelName()));
            // 折扣
            fragment.tvDiscount.setText(String.valueOf(bean.getDiscount()));
            // 会员卡背景
            AppUtils.loadRoundedImage(fragment.getContext(), fragment.ivCardBackground,
                    bean.getCardBackgroud(), R.mipmap.bg_default_new_grid, 15);
            // 条形码
            String cardNo = bean.getCardNo();
            // bt stays null when the card number is empty or encoding fails, and the check before
            // setImageBitmap depends on that.
            Bitmap bt = null;
            if (!TextUtils.isEmpty(cardNo)) {
                // 配置参数
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // 容错级别，这里选择最高H级别
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                MultiFormatWriter barcodeWriter = new MultiFormatWriter();
                try {
                    // The writer is asked for 241 by 78 pixels but can return a wider matrix if
                    // the code needs more room, so the bitmap size is read back from bitMatrix.
                    BitMatrix bitMatrix = barcodeWriter.encode(cardNo,
                            BarcodeFormat.CODE_128, 241, 78, hints);
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    // One ARGB int per pixel, row-major: width * height.
                    int[] pixels = new int[width * height];
                    // Each set module becomes a black pixel and each clear one a white pixel; for
                    // example, x=3, y=2 in a 241-wide matrix goes to index 2*241+3 = 485.
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (bitMatrix.get(x, y)) {
                                pixels[(y * width) + x] = Color.BLACK;
                            } else {
                                pixels[(y * width) + x] = Color.WHITE;
                            }
                        }
                    }
                    bt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The stride equals the width, so the rows are read back to back.
                    bt.setPixels(pixels, 0, width, 0, 0, width, height);
                } catch (WriterException e) {
                    // On a WriterException only the stack trace is printed, so the barcode view
                    // keeps its previous image.
                    e.printStackTrace();
                }
            }
            if (bt != null) {
                fragment.ivBarCode.setImageBitmap(bt);
            }
            // 会员卡号（第二处）
            fragment.tvNumberTwo.setText(bean.getCardNo());
        }
    }

    public MemberCardObserver(MemberCardFragment memberCardFragment) {
        this.fragment = memberCardFragment;
    }
}
