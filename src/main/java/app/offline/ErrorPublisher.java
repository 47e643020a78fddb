/*
 * A publisher that passes its stored error straight to each subscriber's onError as soon as it
 * subscribes.
 */
package app.offline;

public final class ErrorPublisher implements org.reactivestreams.Publisher {

    public final Throwable error;

    public ErrorPublisher(Throwable error) {
        this.error = error;
    }

    @Override
    public final void subscribe(org.reactivestreams.Subscriber subscriber) {
        subscriber.onError(this.error);
    }
}
