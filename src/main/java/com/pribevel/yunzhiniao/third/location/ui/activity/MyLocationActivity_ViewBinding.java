/*
 * Wires MyLocationActivity's view fields to views in its layout, and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * lets the base binding run first, then looks up each view by id and fails if one is missing or of
 * another type. unbind reverses this once.
 */
package com.pribevel.yunzhiniao.third.location.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.third.location.ui.base.BaseActivity_ViewBinding;

public class MyLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyLocationActivity target;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target, View source) {
    // Fields declared in the base activity are bound first.
    super(target, source);

    // The target is kept so unbind can reach the activity; null afterwards marks the binding as
    // cleared.
    this.target = target;

    target.mBtnToolbarSend = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'mBtnToolbarSend'", Button.class);
    target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'mRlMap'", RelativeLayout.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mIbShowLocation = Utils.findRequiredViewAsType(source, R.id.ibShowLocation, "field 'mIbShowLocation'", ImageButton.class);
    target.mRvPOI = Utils.findRequiredViewAsType(source, R.id.rvPOI, "field 'mRvPOI'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyLocationActivity target = this.target;
    // A second unbind call throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnToolbarSend = null;
    target.mRlMap = null;
    target.mMap = null;
    target.mIbShowLocation = null;
    target.mRvPOI = null;
    target.mPb = null;

    // Base-class fields are cleared after this class's own fields.
    super.unbind();
  }
}
