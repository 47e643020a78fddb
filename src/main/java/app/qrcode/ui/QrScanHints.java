package app.qrcode.ui;

import a.r.f.EncodeHintType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 【扫描二维码】中使用的常量或配置器
 */
public class QrScanHints {

  /**
   * Decoding looks only for QR codes. Both maps are shared static instances, so an entry added by
   * one caller applies to every caller.
   */
  public static final Map<a.r.f.DecodeHintType, Object> decodeHints;

  static {
    decodeHints = new EnumMap<>(a.r.f.DecodeHintType.class);
    List<a.r.f.BarcodeFormat> formats = new ArrayList<>();
    formats.add(a.r.f.BarcodeFormat.QR_CODE);
    decodeHints.put(a.r.f.DecodeHintType.POSSIBLE_FORMATS,formats);
  }

  public static final Map<EncodeHintType,Object> encodeHints;

  static {
    encodeHints = new EnumMap<>(EncodeHintType.class);
    // Uses the lowest error-correction level.
    encodeHints.put(EncodeHintType.ERROR_CORRECTION, a.r.f.d0.c.ErrorCorrectionLevel.L);
  }

}
