/*
 * Stand-in for AMap search's Inputtips (com.amap.api:search, served), whose tips come from
 * AMap's service, which isn't here: the tips for a typed word are the places the stand-in
 * service (core.Places) knows by that word, in the query's city when it is limited to it.
 * Answers come on the main thread, as the SDK's do.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers the listener with the tips and code 1000, or with the SDK's error code when it refuses. */
    public final void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        int code = 1000;
        try {
            ServiceSettings.checkPrivacy();
            for (Places.Place place : Places.all()) {
                if (place.matches(query.getKeyword(), query.getCity(), query.getCityLimit())) {
                    Tip tip = new Tip();
                    tip.setID(place.id);
                    tip.setName(place.name);
                    tip.setDistrict(place.province + place.city + place.district);
                    tip.setAddress(place.address);
                    tip.setPostion(place.point());
                    tips.add(tip);
                }
            }
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, rCode);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
