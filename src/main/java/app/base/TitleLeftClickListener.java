/*
 * Sends clicks on the title bar's left view to the owning activity's LeftClickL.
 */
package app.base;

import android.view.View;

public final class TitleLeftClickListener implements View.OnClickListener {

    public final BaseActivity owner;

    public TitleLeftClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.LeftClickL();
    }
}
