/*
 * On each subscribe, signals only the stored error and no items. ErrorMapper appends it after a
 * fallback source so the original failure still reaches the subscriber.
 */
package app.login.rx;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ErrorPublisher implements Publisher {

    public final Throwable error;

    public ErrorPublisher(final Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribe(Subscriber s) {
        s.onError(error);
    }

}
