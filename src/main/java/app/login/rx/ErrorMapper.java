package app.login.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * On error, emits the given fallback source and then re-emits the original error.
 */
public final class ErrorMapper implements Function {

    public final Flowable source;

    public ErrorMapper(final Flowable source) {
        this.source = source;
    }

    /**
     * Receives the upstream Throwable, so the subscriber sees the fallback items first and then
     * still gets the original failure.
     */
    @Override
    public Object apply(Object o) {
        return source.concatWith(new ErrorPublisher((Throwable) o));
    }

}
