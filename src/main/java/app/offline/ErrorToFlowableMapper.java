package app.offline;

public final class ErrorToFlowableMapper implements g.b.p.c_2 {

    public final g.b.b_2 source;

    public ErrorToFlowableMapper(g.b.b_2 source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {
        g.b.b_2 flowable = source;
        Throwable throwable = (Throwable) o;
        return flowable.i(new ErrorPublisher(throwable));
    }
}
