// Stand-in for lqr imagepicker: opens the image grid for a result. The picked images come back
// in the result intent as ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
package com.lqr.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lqr.imagepicker.ui.ImageGridActivity;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public void pick(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageGridActivity.class), requestCode);
    }
}
