// Stand-in for zxing-lite 1.x (com.king.zxing, not served): the scan screen's helper that drives
// the camera preview on a SurfaceView, decodes frames and hands each result to its callback. The
// camera is a device: here no camera opens and no frame arrives, so no result is ever delivered.
// The helper keeps its settings and the activity's lifecycle (it waits as the surface's callback
// between onResume and onPause).
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CaptureHelper implements SurfaceHolder.Callback {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private SurfaceHolder surfaceHolder;
    private OnCaptureCallback onCaptureCallback;
    private boolean playBeep = true;
    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean supportAutoZoom = true;
    private boolean continuousScan;
    private boolean resumed;
    private boolean hasSurface;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public void onCreate() {
        surfaceHolder = surfaceView.getHolder();
        hasSurface = false;
    }

    public void onResume() {
        resumed = true;
        surfaceHolder.addCallback(this);
    }

    public void onPause() {
        resumed = false;
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        resumed = false;
    }

    /** Pinch zoom works on an open camera; with none open the event is not used. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
