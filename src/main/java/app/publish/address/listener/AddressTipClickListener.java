/*
 * Handles a tap on an input tip by making it the selected place. It stores the tip's name and
 * point on the activity, builds a PoiItem from them, resets the result list, moves the map there
 * and starts a new POI search.
 */
package app.publish.address.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

import java.util.List;

public class AddressTipClickListener implements AdapterView.OnItemClickListener {
    public final AddressSelectActivity activity;
    public AddressTipClickListener(AddressSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("MY", "setOnItemClickListener");
        // Positions beyond the current tip list are ignored, so a tap on a stale row does nothing.
        if(null != activity.tipList && activity.tipList.size() > position){
            final Tip tip = activity.tipList.get(position);
            // Set before the camera moves, so that MapCameraChangeListener skips reverse geocoding
            // and the marker hop for this move. That listener then clears the flag.
            activity.userLocating = true;
            activity.keyword = tip.getName();//赋值给 已选择的城市变量
            activity.currentPoint = tip.getPoint();
            //由提示点构造一个PoiItem
            activity.regeocodePoi = new PoiItem("tip", activity.currentPoint, activity.keyword, tip.getAddress());
            activity.regeocodePoi.setCityName(tip.getDistrict());//设置区
            activity.regeocodePoi.setAdName("");//无
            // The old results are cleared and the selection is reset to the first entry before
            // searchPoi fills the list again.
            activity.adapterItems.clear();
            activity.poiAdapter.selectedIndex = 0;
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    activity.currentPoint.getLatitude(), activity.currentPoint.getLongitude()), 16));//移动地图到当前位置
            activity.showKeyboard(activity.keyWordInput);
            activity.searchPoi();
        }
    }
}
