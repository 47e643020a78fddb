/*
 * Called when the share-with-report dialog's hide-link button is tapped.
 */
package com.garrario.module_base.view.dialog;

public interface DislikeCallback {
    void dislike();
}
