/*
 * Handles a pick in the application-type list. It stores the picked index as the apply type on the
 * shared form helper's join parameters, redraws the form, and then broadcasts the same index as a
 * LegalAuthentEvent.
 */
package app.enterprise.join;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.OnItemSelectListener2;
import app.home.merchant.register.event.LegalAuthentEvent;

public class ApplyTypeListener implements OnItemSelectListener2 {
    public final JoinFormHelper controller;

    public ApplyTypeListener(JoinFormHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(final int index, final String item, final String group) {
        controller.joinParam.setApplyType(index);
        controller.refreshView();
        // The event is posted after the form has been refreshed. Subscribers on this channel
        // receive the raw picker index.
        LiveEventBus.get("register_merauthent_legal").post(new LegalAuthentEvent(index));
    }
}
