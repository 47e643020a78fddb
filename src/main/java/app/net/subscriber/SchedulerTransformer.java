/*
 * Runs a Flowable's subscription and upstream work on the RxJava io scheduler and delivers its
 * items on the Android main thread. It builds the same operators that subscribeOn and observeOn
 * create.
 */
package app.net.subscriber;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.reactivestreams.Publisher;

public class SchedulerTransformer implements FlowableTransformer {

    @Override
    public Publisher apply(final Flowable upstream) {
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // true makes request calls go straight upstream on the caller's thread rather than being
        // scheduled onto io.
        FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn(upstream, ioScheduler, true);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an error reaching the main thread is delivered at once, and items
        // still queued in the buffer of Flowable.bufferSize() slots are dropped.
        return new FlowableObserveOn(subscribeOn, mainThread, false, bufferSize);
    }
}
