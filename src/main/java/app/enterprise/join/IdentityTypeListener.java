/*
 * Applies an identity pick to the shared form helper. It records the identity index and the
 * matching identity type id, then reloads the community lists, clears the dependent selections and
 * redraws.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class IdentityTypeListener implements OnItemSelectListener2 {
    public final JoinFormHelper controller;

    public IdentityTypeListener(JoinFormHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(final int identity, final String item, final String group) {
        // Only indices 0 and 1 change the identity index, and any other index keeps the old one.
        // The type id below is still read from identityTypes at that index, and that read throws
        // when the index is out of range.
        if (0 == identity) {
            controller.joinParam.setIdentityIndex(0);
        } else if (1 == identity) {
            controller.joinParam.setIdentityIndex(1);
        }
        controller.joinParam.setIdentityTypeId(this.controller.identityTypes.get(identity).getIdentityTypeId());
        controller.loadCommunityLists();
        controller.resetSelections();
        controller.refreshView();
    }
}
