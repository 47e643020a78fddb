/*
 * Holds the chat service and context that a consultant choice from ChooseConsultantDialog is tied
 * to; AdviserObserver sets it as that dialog's listener.
 */
package app.chat.service;

import app.shop.sku.ConsultantListener;

import android.content.Context;

public class ConsultantPickListener implements ConsultantListener {
    public final ChatServiceImpl owner;
    public final Context context;

  public ConsultantPickListener(ChatServiceImpl owner, Context context) {
    this.owner = owner;
    this.context = context;
  }
}
