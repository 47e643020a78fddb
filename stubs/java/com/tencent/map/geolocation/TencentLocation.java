// Stand-in for the Tencent location SDK (its artifact is served, but it locates through a native
// library that doesn't load on the JVM): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    long getTime();
}
