/*
 * Error-handler function that turns a Throwable into the stored source Flowable followed by that
 * error. The source's items therefore reach subscribers before the failure.
 */
package app.offline;

public final class ErrorToFlowableMapper implements io.reactivex.functions.Function {

    public final io.reactivex.Flowable source;

    public ErrorToFlowableMapper(io.reactivex.Flowable source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {
        io.reactivex.Flowable flowable = source;
        Throwable throwable = (Throwable) o;
        return flowable.concatWith(new ErrorPublisher(throwable));
    }
}
