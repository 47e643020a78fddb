/*
 * One shared ConfirmListener for OK dialogs that need no action on confirm.
 */
package app.chat.service;

import app.dialog.ConfirmListener;

/**
 * 单例（无任何操作）
 */
public final class NoOpCallback implements ConfirmListener {

  public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override public final void onConfirm() {
  }
}
