// Stand-in for the Tencent location SDK (native; see TencentLocation): how often to locate.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    private long interval = 10000L;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
