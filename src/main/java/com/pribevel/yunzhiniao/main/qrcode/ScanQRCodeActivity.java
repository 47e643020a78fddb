package com.pribevel.yunzhiniao.main.qrcode;

import a.z.a.f_2;
import a.z.a.g_2;
import a.z.a.k_2;
import a.z.a.l_2;
import a.r.f.m_2;
import a.r.f.o_2;
import a.r.f.r;
import a.r.f.y.h_2;
import app.base.BaseMvpFragment;
import app.attrs.AppUtils;
import app.shop.web.CommonUtils;
import app.viewmodel.main.LandingInfoObserver;
import app.viewmodel.main.MainViewModel;
import app.login.rx.SessionStore;
import app.login.ui.LoginViewModel;
import app.login.ui.LoadingCallback;
import app.qrcode.ui.AsyncWorker;
import app.qrcode.ui.PrivateDomainObserver;
import app.qrcode.ui.QrScanHints;
import app.qrcode.ui.ScanRestartListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.zxing.ViewfinderView;
import com.lqr.imagepicker.ui.ImageGridActivity;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.StoreInfoBean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 二维码扫描页
 */
@Route(path = "/main/scan_code")
public class ScanQRCodeActivity extends BaseMvpFragment<LoginViewModel> {
  /**
   * Built in initData; onPause, onResume and onTouchEvent use it without a null check, so initData
   * must have run with a non-null intent first.
   */
  public g_2 cameraManager;
  public SurfaceView surfaceView;
  public ViewfinderView viewfinderView;
  /**
   * When true, results are handled here by handleScanResult; when false, a decoded gallery image
   * is returned to the caller as the SCAN_RESULT extra.
   */
  public boolean isDirect = false;
  public AsyncWorker asyncWorker;
  public static final int startCode = 0;

  @Override
  public int getContentLayout() {
    return R.layout.scan_qrcode_activity;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Without an intent nothing is set up and cameraManager stays null.
    if (getIntent() == null) return;
    surfaceView = findViewById(R.id.surfaceView);
    viewfinderView = findViewById(R.id.viewfinderView);
    asyncWorker = new AsyncWorker(null);
    isDirect = getIntent().getBooleanExtra("direct", false);
    SurfaceView surface = surfaceView;
    g_2 helper = new g_2(this, surface, viewfinderView);
    cameraManager = helper;
    helper.j = surface.getHolder();
    helper.k = false;
    helper.e = new k_2(helper.a_5);
    helper.f = new a.z.a.e_2(helper.a_5);
    Activity activity = helper.a_5;
    helper.g = new a.z.a.d_2(activity);
    helper.r = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    a.z.a.n.d_2 camera = new a.z.a.n.d_2(helper.a_5);
    helper.d = camera;
    // camera.k copies helper.p before helper.p is set true below, so it is set again by hand
    // further down.
    camera.k = helper.p;
    camera.l = 0.9F;
    camera.m = 0;
    camera.n = 0;
    helper.c = new a.z.a.a_2(helper);
    // beep.d copies helper.n before helper.n becomes true; the value is pushed again right after.
    a.z.a.e_2 beep = helper.f;
    beep.c = false;
    beep.d = helper.n;
    a.z.a.d_2 lightManager = helper.g;
    lightManager.a = 45.0F;
    lightManager.b = 100.0F;
    // These flags are set after the sub-objects copied the old values, so each one is also written
    // into its sub-object if that sub-object exists.
    helper.n = true;
    a.z.a.e_2 helperBeep = helper.f;
    if (helperBeep != null) {
      helperBeep.d = true;
    }
    helper.p = true;
    a.z.a.n.d_2 helperCamera = helper.d;
    if (helperCamera != null) {
      helperCamera.k = true;
    }
    helper.o = false;
    f_2 handler = helper.b;
    if (handler != null) {
      handler.f = false;
    }
    helper.m = false;
    // Only direct mode installs a result listener; it always returns true after handling the text.
    if (isDirect) {
      helper.q = new l_2() {
        @Override
        public boolean a(String result) {
          handleScanResult(result);
          return true;
        }
      };
    }
  }

  @Override
  public String getCenterTitleText() {
    return getString(R.string.scan_qrcode);
  }

  @Override
  public String getRightTitle() {
    showRightTitle(true);
    return "相册";
  }

  @Override
  public void rightClickL() {
    // Both storage permissions must already be granted; otherwise a dialog gives the reason and
    // ScanRestartListener takes over.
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
    a.b0.a.c_2 imagePickerConfig = new a.b0.a.c_2();
    imagePickerConfig.a = false;
    //以下是图片选择器页面
    Intent intent = new Intent(this, ImageGridActivity.class);
    //isMultiMode：是否多选
    intent.putExtra("multiMode", isMultiMode);
    //maxNum：可以选择的图片数
    intent.putExtra("limit", maxNum);
    intent.putExtra("showCamera", imagePickerConfig.a);
    // Request code 100 must match the check in onActivityResult.
    startActivityForResult(intent, 100);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //图片选择结果回调
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      if (data == null) {
        return;
      }
      //获取图片选择结果
      ArrayList<a.b0.a.h.b_2> images = (ArrayList<a.b0.a.h.b_2>) data.getSerializableExtra("extra_result_items");
      // Only the first picked image is decoded; a missing or empty list leaves the screen open.
      if (images != null && images.size() > 0) {
        r result = null;
        Bitmap bitmap;
        String path = images.get(0).a;
        try {
          bitmap = BitmapFactory.decodeStream(new FileInputStream(path));
          if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel: a 1080x1920 image needs 2,073,600 ints, about 8 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            o_2 rls = new o_2(width, height, pixels);
            a.r.f.c_2 binaryBitmap = new a.r.f.c_2(new h_2(rls));
            a.r.f.d0.a_2 reader = new a.r.f.d0.a_2();
            result = reader.a(binaryBitmap, QrScanHints.decodeHints);
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (m_2 e) {
          e.printStackTrace();
        } catch (a.r.f.d_2 e) {
          e.printStackTrace();
        } catch (a.r.f.h_2 e) {
          e.printStackTrace();
        }
        // Any caught decode error leaves result null and ends in the failure toast.
        Intent intent = new Intent();
        if (result == null || result.a == null || result.a.length() <= 0) {
          Toast.makeText(this, "识别二维码失败", Toast.LENGTH_SHORT).show();
        } else if (isDirect) {
          handleScanResult(result.a);
        } else {
          intent.putExtra("SCAN_RESULT", result.a);
          setResult(RESULT_OK, intent);
        }
        // Once an image was picked the screen closes on success and failure alike.
        finish();
      }
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null-checked here because initData may have returned early.
    g_2 helper = cameraManager;
    if (helper != null) {
      helper.e.a();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    g_2 helper = cameraManager;
    // Decoding is stopped while the camera is still open; the camera is released only further
    // down.
    f_2 handler = helper.b;
    if (handler != null) {
      handler.c = f_2.a_2.DONE;
      a.z.a.n.d_2 handlerCamera = handler.d;
      a.z.a.n.a_2 autoFocus = handlerCamera.d;
      if (autoFocus != null) {
        autoFocus.c();
        handlerCamera.d = null;
      }
      a.z.a.n.g.b_2 openCamera = handlerCamera.c;
      if (openCamera != null && handlerCamera.h) {
        openCamera.b.stopPreview();
        a.z.a.n.f_2 previewCallback = handlerCamera.o;
        previewCallback.b = null;
        previewCallback.c = 0;
        handlerCamera.h = false;
      }
      // Waits at most 100 ms for the decode thread; teardown goes on even if it has not ended.
      Message.obtain(handler.b.a(), R.id.quit).sendToTarget();
      try {
        handler.b.join(100L);
      } catch (InterruptedException e) {
        // stop waiting for the decode thread
      }
      // Drops results queued before quit so none reach the handler after it is cleared.
      handler.removeMessages(R.id.decode_succeeded);
      handler.removeMessages(R.id.decode_failed);
      helper.b = null;
    }
    k_2 inactivityTimer = helper.e;
    inactivityTimer.a();
    // The flag keeps register and unregister paired, because unregistering a receiver that is not
    // registered throws IllegalArgumentException.
    if (inactivityTimer.c) {
      inactivityTimer.a_5.unregisterReceiver(inactivityTimer.b);
      inactivityTimer.c = false;
    } else {
      a.z.a.o.a_2.d("PowerStatusReceiver was never registered?");
    }
    a.z.a.d_2 lightManager = helper.g;
    if (lightManager.e != null) {
      ((SensorManager) lightManager.c.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(lightManager);
      lightManager.d = null;
      lightManager.e = null;
    }
    helper.f.close();
    a.z.a.n.d_2 helperCamera = helper.d;
    a.z.a.n.g.b_2 openCamera = helperCamera.c;
    if (openCamera != null) {
      openCamera.b.release();
      helperCamera.c = null;
      helperCamera.e = null;
      helperCamera.f = null;
    }
    helperCamera.r = false;
    a.z.a.n.d_2.b_2 sensorListener = helperCamera.p;
    if (sensorListener != null) {
      Objects.requireNonNull(((a.z.a.b_2) sensorListener).a);
      throw null;
    }
    // When helper.k is false, the holder callback added in onResume is removed here.
    if (!helper.k) {
      helper.j.removeCallback(helper);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    g_2 helper = cameraManager;
    helper.f.e();
    k_2 inactivityTimer = helper.e;
    // Mirrors onPause and is guarded by the same flag, so a repeated resume does not register
    // twice.
    if (inactivityTimer.c) {
      a.z.a.o.a_2.d("PowerStatusReceiver was already registered?");
    } else {
      inactivityTimer.a_5.registerReceiver(inactivityTimer.b, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      inactivityTimer.c = true;
    }
    inactivityTimer.b();
    // If helper.k is set, helper.c gets the holder at once; otherwise the helper waits as a holder
    // callback.
    if (helper.k) {
      helper.c(helper.j);
    } else {
      helper.j.addCallback(helper);
    }
    a.z.a.d_2 lightManager = helper.g;
    lightManager.d = helper.d;
    // The light sensor is used only when the stored preference is AUTO; a device without one
    // leaves lightManager.e null, so onPause skips unregistering.
    if (a.z.a.n.e_2.a(PreferenceManager.getDefaultSharedPreferences(lightManager.c)) == a.z.a.n.e_2.AUTO) {
      SensorManager sensorManager = (SensorManager) lightManager.c.getSystemService(Context.SENSOR_SERVICE);
      Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      lightManager.e = lightSensor;
      if (lightSensor != null) {
        sensorManager.registerListener(lightManager, lightSensor, SensorManager.SENSOR_DELAY_UI);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    AsyncWorker worker = asyncWorker;
    if (null != worker) {
      Log.e(worker.tag, "stop");
      // Queue and state change under one lock; once state is 2, a repeated stop adds nothing.
      synchronized (worker.commandQueue) {
        // state 2 means stopped
        if (worker.state != 2) {
          AsyncWorker.Command command = new AsyncWorker.Command(null);
          SystemClock.uptimeMillis();
          command.code = 2;
          worker.commandQueue.add(command);
          // The worker thread is started on demand so the queued stop command is still run.
          if (worker.thread == null) {
            (worker.thread = worker.new WorkerThread()).start();
          }
          worker.state = 2;
        }
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    g_2 helper = cameraManager;
    // pinch to zoom the camera
    if (helper.d.c()) {
      Camera camera = helper.d.c.b;
      if (camera != null && event.getPointerCount() > 1) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_MOVE) {
          if (action == MotionEvent.ACTION_POINTER_DOWN) {
            helper.l = helper.a(event);
          }
        } else {
          float distance = helper.a(event);
          float lastDistance = helper.l;
          if (distance > lastDistance + 6.0F) {
            helper.b(true, camera);
          } else if (distance < lastDistance - 6.0F) {
            helper.b(false, camera);
          }
          helper.l = distance;
        }
      }
    }
    return super.onTouchEvent(event);
  }

  public final void clearScanState() {
  }

  public final void handleScanResult(String result) {
    try {
      Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131820546");
      asyncWorker.schedule(this, uri, false, 2);

      String head = result.substring(0, result.lastIndexOf('/') + 1);
      String content = result.substring(result.lastIndexOf("/") + 1);
      switch (head) {
        case "wildfirechat://pcsession/":
          clearScanState();
          finish();
          break;
        case "yzn://pcLogin/":
          loginWebSession(content);
          break;
        default:
          // Store links match anywhere in the text; a missing code parameter passes null on.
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
   * Only a response carrying store info goes on to the share-domain lookup; otherwise nothing
   * further happens.
   */
  public final void showStoreShare(String code) {
    MainViewModel mainViewModel = MainViewModel.getInstance(this);
    MutableLiveData<LandingInfoBean> landingInfo = new MutableLiveData<>();
    g.b.b_2 request = a.g.a.a.a_2.H(mainViewModel.mainRepository.api.getLandingInfo(code));
    LandingInfoObserver landingInfoObserver = new LandingInfoObserver(mainViewModel, landingInfo);
    request.a(landingInfoObserver);
    mainViewModel.addDisposable(landingInfoObserver);
    landingInfo.observe(this, new Observer<LandingInfoBean>() {
      @Override
      public void onChanged(LandingInfoBean landingInfoBean) {
        if (landingInfoBean != null) {
          StoreInfoBean storeInfoBean = landingInfoBean.getStoreInfoBean();
          if (storeInfoBean != null) {
            final ShopParam shopParam = new ShopParam();
            shopParam.setOrgId(storeInfoBean.getOrgId());
            shopParam.setBrandId(storeInfoBean.getBrandId());
            shopParam.setStoreId(String.valueOf(storeInfoBean.getStoreId()));
            mainViewModel.getShareDomain(storeInfoBean.getOrgId()).observe(ScanQRCodeActivity.this, new PrivateDomainObserver(this, shopParam));
          }
        }
      }
    });
  }

  /**
   * The screen closes whatever the outcome; on success the web-login page opens with the same
   * code.
   */
  public final void loginWebSession(String code) {
    LoginViewModel loginViewModel = viewModel;
    MutableLiveData<Boolean> loginResult = new MutableLiveData<>();
    g.b.b_2 request = a.g.a.a.a_2.H(((SessionStore) loginViewModel.repository).api.webLogin(code));
    LoadingCallback callback = new LoadingCallback(loginViewModel, loginResult);
    request.a(callback);
    loginViewModel.addDisposable(callback);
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
