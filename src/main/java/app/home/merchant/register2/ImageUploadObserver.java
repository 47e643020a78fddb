/*
 * Passes each emitted value, cast to a List, to the picture-select callback's onSelectionFinished;
 * a value that is not a List throws ClassCastException.
 */
package app.home.merchant.register2;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ImageUploadObserver implements Observer {
    public final MerAuthentFragment.PictureSelectCallback owner;

    public ImageUploadObserver(MerAuthentFragment.PictureSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object images) {
        owner.onSelectionFinished((List) images);
    }
}
