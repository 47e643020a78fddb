/*
 * Shows the logged-in user's customers in a vertical list. onCreateView inflates the layout, gets
 * a ConsultantViewModel scoped to this fragment, starts the customer-list query with the user id
 * from UserNManager, and observes customersList. Each list delivered then replaces the
 * RecyclerView's adapter with a new CustomersListAdapter.
 */
package cn.brimetec.chat.kit.consultant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.wildfirechat.chat.R;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;

import java.util.List;

public class CustomersListFragment extends Fragment {
    RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consultant_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_consultants_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scoped to the fragment, so the view model outlives a recreated view, but the query below
        // is still sent again each time onCreateView runs.
        ConsultantViewModel mViewModel = new ViewModelProvider(this).get(ConsultantViewModel.class);
        mViewModel.getCustomersList(UserNManager.getUserNManager().getUserId());
        // Tied to the view lifecycle so the observer is removed with the view. On a failed request
        // the view model posts an empty list, so the list is cleared and not left waiting.
        mViewModel.customersList.observe(getViewLifecycleOwner(), consultantInfos -> {
            bindCustomersList(consultantInfos);
        });
        return view;
    }

    private void bindCustomersList(List<UserInfoConsultant> list) {
        // A new adapter is built for every emission, and setAdapter replaces the previous one.
        CustomersListAdapter customersListAdapter = new CustomersListAdapter(getActivity(), list);
        recyclerView.setAdapter(customersListAdapter);
    }
}
