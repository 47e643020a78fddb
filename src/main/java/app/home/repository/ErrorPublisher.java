/*
 * Publisher that, on each subscribe, sends the stored Throwable to the subscriber's onError and
 * emits no items.
 */
package app.home.repository;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ErrorPublisher implements Publisher {
    public final Throwable error;
    public ErrorPublisher(final Throwable error) {
        this.error = error;
    }
    @Override
    public final void subscribe(Subscriber s) {
        s.onError(error);
    }
}
