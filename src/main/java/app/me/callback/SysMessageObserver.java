/*
 * Observes a String LiveData for SysMessageActivity but takes no action on the activity or on the
 * emitted value.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SysMessageActivity;

public class SysMessageObserver implements Observer<String> {

    public SysMessageObserver(SysMessageActivity activity) {}

    @Override
    public void onChanged(String msg) {

    }
}
