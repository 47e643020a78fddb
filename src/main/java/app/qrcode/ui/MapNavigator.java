/*
 * Opens navigation to the activity's stored latitude and longitude in the map app picked from the
 * navigation dialog. Each label has its own URI: one takes converted coordinates and the other
 * takes them unchanged along with the title as the destination name. The dialog is closed
 * afterwards.
 */
package app.qrcode.ui;

import app.dialog.OnItemSelectListener;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;

import com.pribevel.yunzhiniao.main.qrcode.ShowLocationActivity;

/**
 * 地图导航（百度、高德）
 */
public class MapNavigator implements OnItemSelectListener {

  public final ShowLocationActivity activity;

  public MapNavigator(ShowLocationActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemSelected(int position, String item) {
    if ("百度地图".equals(item)) {
      double lat = activity.mLat;
      double lon = activity.mLong;
      Intent mapIntent = new Intent();
      // 计算百度坐标
      double x_pi = 52.35987755982988;
      // The point is put into polar form with small sine and cosine corrections to radius and
      // angle, converted back with fixed offsets added, and written into the URI as location[0]
      // then location[1].
      double x = lon, y = lat;
      double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
      double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
      double[] location = { z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
      // location[0]: 百度纬度；location[1]：百度经度
      mapIntent.setData(
          Uri.parse(AppUtils.stringToBuilder("baidumap://map/geocoder?location=")
              .append(location[0])
              .append(",")
              .append(location[1])
              .toString()));
      activity.startActivity(mapIntent);
    }
    if ("高德地图".equals(item)) {
      // This branch passes mLat and mLong unchanged, without the conversion used above. The
      // destination name is the title text, encoded before it is added to the URI.
      String uri = "amapuri://route/plan/?sid=&sname=&did=&dlat=" + activity.mLat + "&dlon=" + activity.mLong + "&dname=" + Uri.encode(activity.titleText.getText().toString())
          + "&dev=0&t=0";
      // Restricting the intent to one package means only that app can receive it.
      Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri));
      intent.setPackage("com.autonavi.minimap");
      activity.startActivity(intent);
    }
    // This runs for every item, so a label that matches neither branch just closes the dialog.
    activity.navDialog.dismiss();
  }

}
