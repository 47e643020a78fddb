/*
 * On a click, asks the activity's location manager for updates using the activity's location
 * request, with the activity itself as the listener.
 */
package app.qrcode.ui;

import android.view.View;

import com.pribevel.yunzhiniao.main.qrcode.ShowLocationActivity;

public final class LocateClickListener implements View.OnClickListener {
  public final ShowLocationActivity activity;

  public LocateClickListener(ShowLocationActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    //noinspection MissingPermission
    activity.locationManager.requestLocationUpdates(activity.locationRequest, activity);
  }
}
