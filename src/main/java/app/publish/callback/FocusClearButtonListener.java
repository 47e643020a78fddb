/*
 * Shows or hides a clear-button ImageView as an EditText gains or loses focus, so the button
 * disappears as soon as the field loses focus.
 */
package app.publish.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import common.util.EditTextUtils;

public final class FocusClearButtonListener implements View.OnFocusChangeListener {
    public final ImageView imageView;
    public final EditText editText;

    public FocusClearButtonListener (ImageView imageView, EditText editText) {
        this.imageView = imageView;
        this.editText = editText;
    }

    /**
     * The view argument is not used. Visibility depends only on the stored editText, so this
     * listener belongs on that same field, and GONE frees the button's layout space.
     */
    @Override
    final public void onFocusChange(View view, boolean hasFocus) {
        // The clear button shows only while the focused field holds text
        this.imageView.setVisibility(hasFocus && !EditTextUtils.isEmpty(this.editText) ? View.VISIBLE : View.GONE);
    }
}
