package com.garrario.module_base.http.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switch for requests: the work runs on the io pool, the results arrive on the main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> FlowableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Flowable<T> ioToMain(Flowable<T> upstream) { return upstream.compose(io_main()); }
}
