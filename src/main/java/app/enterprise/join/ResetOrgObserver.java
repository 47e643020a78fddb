/*
 * On any change of the observed LiveData, it reloads the identity types and the community lists on
 * the shared form helper and redraws. The emitted value is ignored.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class ResetOrgObserver implements Observer {

    @Override
    public final void onChanged(Object it) {
        controller.loadIdentityTypes();
        controller.loadCommunityLists();
        controller.refreshView();
    }

    public final JoinFormHelper controller;

    public ResetOrgObserver(JoinFormHelper controller) {
        this.controller = controller;
    }
}
