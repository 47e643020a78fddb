/*
 * Static ZXing hint maps for the scanner: decoding is limited to QR codes, and encoding uses error
 * correction level L.
 */
package app.qrcode.ui;

import com.google.zxing.EncodeHintType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 【扫描二维码】中使用的常量或配置器
 */
public class QrScanHints {

  public static final Map<com.google.zxing.DecodeHintType, Object> decodeHints;

  static {
    decodeHints = new EnumMap<>(com.google.zxing.DecodeHintType.class);
    List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
    formats.add(com.google.zxing.BarcodeFormat.QR_CODE);
    // With only QR_CODE in the list, decoders given these hints skip every other barcode format.
    decodeHints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS,formats);
  }

  public static final Map<EncodeHintType,Object> encodeHints;

  static {
    encodeHints = new EnumMap<>(EncodeHintType.class);
    encodeHints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L);
  }

}
