/*
 * Adds the activity's centre marker once the map reports that it has loaded. The camera listener
 * animates that marker only when it exists.
 */
package app.publish.address.listener;

import com.amap.api.maps.AMap;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

public class MapLoadedListener implements AMap.OnMapLoadedListener {
    public final AddressSelectActivity activity;
    public MapLoadedListener(AddressSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onMapLoaded() {
        activity.addCenterMarker();
    }
}
