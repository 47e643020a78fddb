/*
 * Routes clicks on the right title view to the activity's rightClickL, shared with the other
 * right-side listeners.
 */
package app.base;

import android.view.View;

public final class TitleRightViewClickListener implements View.OnClickListener {

    public final BaseActivity owner;

    public TitleRightViewClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.rightClickL();
    }
}
