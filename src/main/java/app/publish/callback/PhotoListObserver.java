package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.SystemPhotoActivity;

import java.util.List;

public final class PhotoListObserver implements Observer {
    public final SystemPhotoActivity activity;

    public PhotoListObserver (SystemPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        List list = (List) result;
        // Each new list goes to the page's status controller with the page's load state.
        activity.setAdapterData(list);
    }
}
