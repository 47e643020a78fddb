/*
 * Passes a view click to the adapter's current addPicListener, doing nothing while that field is
 * null, as AddPicButtonListener does.
 */
package app.picker.ui;

import android.view.View;

public final class AddPicClickListener implements View.OnClickListener {

    public final PictureAdapter adapter;

    public AddPicClickListener(PictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.addPicListener != null) {
            adapter.addPicListener.onAddPicClick();
        }
    }
}
