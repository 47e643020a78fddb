/*
 * Writes a switch's state into the captured org bean: checked stores chat state 0 and unchecked
 * stores 1, so the stored value is the inverse of the boolean.
 */
package app.publish.adapter;

import android.widget.CompoundButton;

import com.garrario.module_publish.entity.OrgListBean;

public final class ChatStateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrgListBean org;
    public ChatStateCheckListener(OrgListBean org) {
        this.org=org;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        org.setChatState(isChecked ? 0 : 1);
    }
}
