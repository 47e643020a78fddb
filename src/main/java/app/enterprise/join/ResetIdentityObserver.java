/*
 * On any change of the observed LiveData, it resets the identity index and identity type id on the
 * shared form helper to -1, resets the dependent selections, reloads the identity types and
 * redraws. The emitted value is ignored.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class ResetIdentityObserver implements Observer {

    @Override
    public final void onChanged(Object it) {
        controller.joinParam.setIdentityIndex(-1);
        controller.joinParam.setIdentityTypeId(-1);
        controller.resetSelections();
        controller.loadIdentityTypes();
        controller.refreshView();
    }

    public final JoinFormHelper controller;

    public ResetIdentityObserver(JoinFormHelper controller) {
        this.controller = controller;
    }
}
