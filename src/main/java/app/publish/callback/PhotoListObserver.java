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
        SystemPhotoActivity activity = this.activity;
        List list = (List) result;
        // Each new list is handed over together with the activity's existing selection, not a
        // fresh one.
        activity.photoAdapter.setData(list, activity.selectedPhotos);
    }
}
