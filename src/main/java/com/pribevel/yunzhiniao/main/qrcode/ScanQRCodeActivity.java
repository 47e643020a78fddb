/*
 * Scans a QR code from the live camera preview or from one picked gallery image, then either
 * returns the text to the caller or acts on it here. initData builds a CaptureHelper over the
 * surface and viewfinder, and the lifecycle and touch methods forward to it. When the "direct"
 * extra is set, camera results and decoded images go to handleScanResult. handleScanResult routes
 * by the text before the last slash to a PC web login, a store share lookup or a toast. Otherwise
 * a picked image's text is returned under "SCAN_RESULT".
 */
package com.pribevel.yunzhiniao.main.qrcode;

import app.base.BaseMvpFragment;
import app.attrs.AppUtils;
import app.shop.web.CommonUtils;
import app.viewmodel.main.LandingInfoObserver;
import app.viewmodel.main.MainViewModel;
import app.login.ui.LoginViewModel;
import app.login.ui.LoadingCallback;
import app.qrcode.ui.PrivateDomainObserver;
import app.qrcode.ui.QrScanHints;
import app.qrcode.ui.ScanRestartListener;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AsyncPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.lqr.imagepicker.bean.ImageItem;
import com.lqr.imagepicker.ui.ImageGridActivity;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.StoreInfoBean;

import io.reactivex.Flowable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 二维码扫描页
 */
@Route(path = "/main/scan_code")
public class ScanQRCodeActivity extends BaseMvpFragment<LoginViewModel> {
  /**
   * Created in initData and driven from onResume, onPause, onDestroy and onTouchEvent; only
   * onDestroy checks it for null.
   */
  public CaptureHelper cameraManager;
  public SurfaceView surfaceView;
  public ViewfinderView viewfinderView;
  /**
   * Read from the "direct" intent extra; decides whether results are acted on here or handed back
   * to the caller.
   */
  public boolean isDirect = false;
  /**
   * Plays a resource once per handled result without looping; stopped in onStop.
   */
  public AsyncPlayer asyncWorker;
  public static final int startCode = 0;

  @Override
  public int getContentLayout() {
    return R.layout.scan_qrcode_activity;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Without an intent nothing below runs, so cameraManager and asyncWorker stay null.
    if (getIntent() == null) return;
    surfaceView = findViewById(R.id.surfaceView);
    viewfinderView = findViewById(R.id.viewfinderView);
    asyncWorker = new AsyncPlayer(null);
    isDirect = getIntent().getBooleanExtra("direct", false);
    CaptureHelper helper = new CaptureHelper(this, surfaceView, viewfinderView);
    cameraManager = helper;
    helper.onCreate();
    // No beep, vibration on, the whole preview is scanned; no auto zoom, one result per scan.
    helper.playBeep(false)
        .vibrate(true)
        .fullScreenScan(true)
        .supportAutoZoom(false)
        .continuousScan(false);
    // Only direct mode registers a capture callback, so only then do camera results reach
    // handleScanResult from here.
    if (isDirect) {
      helper.setOnCaptureCallback(new OnCaptureCallback() {
        @Override
        public boolean onResultCallback(String result) {
          handleScanResult(result);
          return true;
        }
      });
    }
  }

  @Override
  public String getCenterTitleText() {
    return getString(R.string.scan_qrcode);
  }

  @Override
  public String getRightTitle() {
    // Besides returning the label, this makes the right title visible each time the base asks for
    // its text; "相册" labels the gallery entry.
    showRightTitle(true);
    return "相册";
  }

  @Override
  public void rightClickL() {
    // Both storage permissions must already be granted; if either is missing, an explanation
    // dialog is shown and the picker is not opened.
    if (AppUtils.hasAllPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      openImagePicker();
    } else {
      CommonUtils.showOkDialog(this, getString(R.string.scan_qrcode_permission_image_reason), new ScanRestartListener(this), false);
    }
  }

  public final void openImagePicker() {
    //打开选择,本次允许选择的数量
    boolean isMultiMode = false;
    int maxNum = 9;
    boolean showCamera = false;
    //以下是图片选择器页面
    Intent intent = new Intent(this, ImageGridActivity.class);
    //isMultiMode：是否多选
    intent.putExtra("multiMode", isMultiMode);
    //maxNum：可以选择的图片数
    intent.putExtra("limit", maxNum);
    intent.putExtra("showCamera", showCamera);
    // Request code 100 must match the check in onActivityResult.
    startActivityForResult(intent, 100);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //图片选择结果回调
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      // An OK result without data is ignored and the screen stays open.
      if (data == null) {
        return;
      }
      //获取图片选择结果
      ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
      if (images != null && images.size() > 0) {
        Result result = null;
        Bitmap bitmap;
        // Only the first picked image is decoded.
        String path = images.get(0).path;
        try (FileInputStream in = new FileInputStream(path)) {
          bitmap = BitmapFactory.decodeStream(in);
          if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, so a 1080x1920 image needs 2,073,600 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource rls = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer turns luminance into black and white before QRCodeReader searches
            // for a code with the shared QrScanHints.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rls));
            QRCodeReader reader = new QRCodeReader();
            result = reader.decode(binaryBitmap, QrScanHints.decodeHints);
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (NotFoundException e) {
          e.printStackTrace();
        } catch (ChecksumException e) {
          e.printStackTrace();
        } catch (FormatException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
        Intent intent = new Intent();
        // Null, missing or empty text counts as failure: a toast is shown and the screen closes
        // without setResult.
        if (result == null || result.getText() == null || result.getText().length() <= 0) {
          Toast.makeText(this, "识别二维码失败", Toast.LENGTH_SHORT).show();
        } else if (isDirect) {
          handleScanResult(result.getText());
          return;
        } else {
          intent.putExtra("SCAN_RESULT", result.getText());
          setResult(RESULT_OK, intent);
        }
        // Once an image was picked the screen closes here, except when direct mode handles the result.
        finish();
      }
      // An empty pick list ends here and leaves the screen open.
      return;
    }
    // Other request codes and non-OK results go to the base class.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CaptureHelper helper = cameraManager;
    if (helper != null) {
      helper.onDestroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Decoding stops, then the camera is released; the surface callback added in onResume is
    // removed while there is no surface.
    cameraManager.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    cameraManager.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
    AsyncPlayer worker = asyncWorker;
    if (null != worker) {
      // Once stopped, a repeated stop adds nothing.
      worker.stop();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // pinch to zoom the camera
    cameraManager.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

  public final void clearScanState() {
  }

  public final void handleScanResult(String result) {
    try {
      // Builds a URI for a resource of this package addressed by its numeric id.
      Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131820546");
      asyncWorker.play(this, uri, false, 2);

      String head = result.substring(0, result.lastIndexOf('/') + 1);
      String content = result.substring(result.lastIndexOf("/") + 1);
      switch (head) {
        // The pcsession scheme just closes the screen.
        case "wildfirechat://pcsession/":
          clearScanState();
          finish();
          break;
        // The screen stays open until loginWebSession's response arrives.
        case "yzn://pcLogin/":
          loginWebSession(content);
          break;
        default:
          if (result.contains("/comShare/store")) {
            Uri parse = Uri.parse(result);
            String code = parse.getQueryParameter("code");
            showStoreShare(code);
          } else {
            Toast.makeText(this, "qrcode: " + result, Toast.LENGTH_SHORT).show();
            finish();
          }
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Chains two requests: landing info for the code, then the share domain for the store's org.
   * Both LiveData values are observed with this activity as owner, so updates stop once it is
   * destroyed.
   */
  public final void showStoreShare(String code) {
    MainViewModel mainViewModel = MainViewModel.getInstance(this);
    MutableLiveData<LandingInfoBean> landingInfo = new MutableLiveData<>();
    Flowable request = app.util.AppUtils.applySchedulers(mainViewModel.fileApi.cartApi.getLandingInfo(code));
    LandingInfoObserver landingInfoObserver = new LandingInfoObserver(mainViewModel, landingInfo);
    request.subscribe(landingInfoObserver);
    mainViewModel.addDisposable(landingInfoObserver);
    landingInfo.observe(this, new Observer<LandingInfoBean>() {
      @Override
      public void onChanged(LandingInfoBean landingInfoBean) {
        if (landingInfoBean != null) {
          StoreInfoBean storeInfoBean = landingInfoBean.getStoreInfoBean();
          // A null bean or missing store info ends the flow silently, with no toast and no finish.
          if (storeInfoBean != null) {
            final ShopParam shopParam = new ShopParam();
            shopParam.setOrgId(storeInfoBean.getOrgId());
            shopParam.setBrandId(storeInfoBean.getBrandId());
            // The numeric store id becomes its decimal string, e.g. 1024 becomes "1024".
            shopParam.setStoreId(String.valueOf(storeInfoBean.getStoreId()));
            mainViewModel.getShareDomain(storeInfoBean.getOrgId()).observe(ScanQRCodeActivity.this, new PrivateDomainObserver(ScanQRCodeActivity.this, shopParam));
          }
        }
      }
    });
  }

  public final void loginWebSession(String code) {
    MutableLiveData<Boolean> loginResult = new MutableLiveData<>();
    Flowable request = app.util.AppUtils.applySchedulers(viewModel.repository.api.scanPcLoginCode(code));
    LoadingCallback callback = new LoadingCallback(viewModel, loginResult);
    request.subscribe(callback);
    viewModel.addDisposable(callback);
    loginResult.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean success) {
        if (success) {
          ARouter.getInstance().build("/me/web_login").withString("code", code).navigation();
        }
        ScanQRCodeActivity.this.finish();
      }
    });
  }
}
