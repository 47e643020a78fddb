package com.garrario.module_base.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * Events by key, on LiveEventBus: what is posted there with LiveEventBus.get(key).post(value)
 * reaches the observers of subscribe(key).
 */
public final class LiveBus {

    private static final LiveBus DEFAULT = new LiveBus();

    private LiveBus() {
    }

    public static LiveBus getDefault() {
        return DEFAULT;
    }

    /**
     * The channel of this key, to observe with a lifecycle owner.
     */
    public Observable<Object> subscribe(String eventKey) {
        return LiveEventBus.get(eventKey);
    }

    /**
     * Lets the channel of this key go once it has no observers left, so a later subscriber
     * starts on a fresh channel.
     */
    public void clear(String eventKey) {
        LiveEventBus.config(eventKey).autoClear(true);
    }
}
