/*
 * Fills the pick-user screen from the contact list. It watches the activity-scoped
 * ContactViewModel, and each emitted list is handed both to the pick view model and to the
 * adapter.
 */
package cn.brimetec.chat.kit.contact.pick;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;

import java.util.List;

public class PickContactFragment extends PickUserFragment {
    /**
     * The view model is updated before the adapter, so both hold the same list reference once this
     * returns.
     */
    private void onContactsLoaded(List<UIUserInfo> userInfoList) {
        showContent();
        pickUserViewModel.setUsers(userInfoList);
        mAdapter.setUsers(userInfoList);
    }

    @Override
    protected void setupPickFromUsers() {
        //监听好友列表更新数据
        ContactViewModel contactViewModel = ViewModelProviders.of(getActivity()).get(ContactViewModel.class);
        // Observing with this fragment as lifecycle owner stops updates once the fragment is
        // destroyed, while the activity-scoped view model may be shared with other fragments.
        contactViewModel.contactListLiveData().observe(this, userInfoList -> {
            onContactsLoaded(userInfoList);
        });
    }
}
