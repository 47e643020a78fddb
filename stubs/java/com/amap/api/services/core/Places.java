/*
 * Stand-in for AMap's place service, the web API the search SDK (com.amap.api:search, served)
 * asks and which isn't here: the places it knows come from the class-path file
 * /amap/places.json. The search stand-ins (GeocodeSearch, PoiSearch, Inputtips) look places up
 * in it as the service would, from what their requests carry.
 */
package com.amap.api.services.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Places {

    /** One place the service knows. */
    public static final class Place {
        public String id;
        public String name;
        public String type;
        public String province;
        public String city;
        /** The city's code as AMap gives it: its telephone area code ("0755" for 深圳市). */
        public String citycode;
        public String district;
        public String township;
        public String address;
        public double lat;
        public double lng;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        /** Metres from the point along the earth's surface (a sphere of the mean radius). */
        public double metresFrom(LatLonPoint p) {
            double dLat = Math.toRadians(lat - p.getLatitude());
            double dLng = Math.toRadians(lng - p.getLongitude());
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(p.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }

        /** In the city when the request is limited to it (by name, "深圳" names 深圳市, or by code, "0755"; the country, 中国 as a fix names it, holds all), and named or addressed with the word. */
        public boolean matches(String word, String city, boolean cityLimit) {
            boolean inCity = !cityLimit || TextUtils.isEmpty(city) || "中国".equals(city) || this.city.startsWith(city) || city.equals(citycode);
            return inCity && (TextUtils.isEmpty(word) || name.contains(word) || address.contains(word));
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point(), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setTypeDes(type);
            return item;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("/amap/places.json")) {
                places = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<Place>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }
}
