/*
 * Toggles an EditText between plain and masked text as the linked checkbox changes: checked shows
 * the characters and unchecked hides them.
 */
package app.me.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * 密码可见性
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText editText;

    public PasswordVisibilityListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int zero = ModifyPasswordFragment.DEFAULT_VALUE;
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation re-sets the text, so the caret is moved back to the end for
        // continued typing.
        editText.setSelection(editText.getText().length());
    }
}
