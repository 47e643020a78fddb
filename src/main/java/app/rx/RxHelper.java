package app.rx;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.SchedulerTransformer;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

import java.util.Objects;

/**
 * Request threads and the LiveData a request answers into.
 */
public final class RxHelper {

    private RxHelper() {
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    /** A new LiveData for one request of the view model. */
    public static MutableLiveData createLiveData(UserViewModel viewModel) {
        Objects.requireNonNull(viewModel);
        return new MutableLiveData<>();
    }
}
