/*
 * Receives a list of adverts from observed data and keeps only the first one as the advert held by
 * AdvertManager. The advert is also saved as JSON under advertBan_key in the shared preferences.
 * An advert whose resource matches the one already held is skipped, so a repeated emission neither
 * rewrites preferences nor downloads again. A new advert with a non-empty resource starts
 * downloadAdvert, and an empty or null list clears both copies.
 */
package app.home.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.log.Logger2;
import app.shop.web.AdvertManager;
import app.shop.web.CommonUtils;

import com.garrario.module_base.entity.advert.AdvertBean;

import java.util.List;
import java.util.Objects;

public class AdvertObserver implements Observer {

    /**
     * The controller argument is not stored, and the observer keeps no state of its own.
     */
    public AdvertObserver(HomeController homeController) {
    }

    @Override
    public void onChanged(Object adverts) {
        List list = (List) adverts;
        // A null or empty list clears the advert held in memory and the one stored under
        // advertBan_key.
        if (list == null || list.isEmpty()) {
            AdvertManager.getInstance().advertBean = null;
            CommonUtils.putString(AppContextHolder.getInstance().prefs, "advertBan_key", "");
        } else {
            AdvertManager instance = AdvertManager.getInstance();
            // Only index 0 is read and any later entries are ignored; a null first entry leaves
            // the held advert as it was.
            AdvertBean advertBean = (AdvertBean) list.get(0);
            Objects.requireNonNull(instance);
            if (advertBean != null) {
                try {
                    // The early return needs a non-null new resource, a held advert and equal
                    // strings. For example, held "a.png" and new "a.png" return here, while a new
                    // advert with a null resource always goes on and replaces the held one.
                    if (advertBean.getResource() != null && instance.advertBean != null && advertBean.getResource().equals(instance.advertBean.getResource())) {
                        return;
                    }
                    // The memory field, the preferences and the download are updated in that
                    // order. If serializing or downloading throws, the exception is only printed,
                    // and the steps already done stay in place.
                    instance.advertBean = advertBean;
                    AppContextHolder holder = AppContextHolder.getInstance();
                    String advertJson = JsonUtils.toJson(advertBean);
                    holder.prefs.edit().putString("advertBan_key", advertJson).apply();
                    Logger2.info("接收新的广告 " + JsonUtils.toJson(advertBean));
                    if (!TextUtils.isEmpty(advertBean.getResource())) {
                        instance.downloadAdvert(advertBean.getResource());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
