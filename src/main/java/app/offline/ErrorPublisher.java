package app.offline;

public final class ErrorPublisher implements m.d.a_2 {

    public final Throwable error;

    public ErrorPublisher(Throwable error) {
        this.error = error;
    }

    @Override
    public final void a(m.d.b_2 subscriber) {
        subscriber.c(this.error);
    }
}
