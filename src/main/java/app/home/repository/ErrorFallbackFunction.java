/*
 * Given a Throwable, returns a Flowable that emits everything from the stored source and then
 * fails with that same Throwable.
 */
package app.home.repository;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

public final class ErrorFallbackFunction implements Function {
    public final Flowable source;

    public ErrorFallbackFunction(final Flowable source) {
        this.source = source;
    }
    @Override
    public final Object apply(Object t) {
        return source.concatWith(new ErrorPublisher((Throwable)t));
    }
}
