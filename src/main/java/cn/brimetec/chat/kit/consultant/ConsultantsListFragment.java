/*
 * Lists the current user's consultants. onCreateView inflates the layout, sets a linear layout
 * manager on the RecyclerView and calls initData. initData asks ConsultantViewModel to load the
 * list and observes its live data. On each update it registers lines with
 * ConversationListViewModel, builds a new adapter over the entries whose status is not 3, and
 * shows or hides the empty-state message. The adapter's reload() override calls initData again, so
 * a deletion or consultant change starts a fresh load.
 */
package cn.brimetec.chat.kit.consultant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_me.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultantsListFragment extends Fragment {

    RecyclerView recyclerView;

    private void initData(View view) {
        ConsultantViewModel viewModel = new ViewModelProvider(this).get(ConsultantViewModel.class);
        viewModel.getConsultantsList(UserNManager.getUserNManager().getUserId());

        // The ViewModel is scoped to this fragment, so a repeat call through reload() gets the
        // same live data. Removing earlier observers first stops them from piling up.
        viewModel.consultantsList.removeObservers(getViewLifecycleOwner());
        viewModel.consultantsList.observe(getViewLifecycleOwner(), new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> list) {
                // The emptiness check uses the unfiltered list. If every entry has status 3, the
                // adapter is set but empty, and the message stays hidden.
                if (list.size() > 0) {
                    // All entries are registered, including those with status 3.
                    ConversationListViewModel.addLines(list);
                    List<UserInfoConsultant> newDataList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Status 3 is what the adapter gives a consultant who has been replaced,
                        // so those entries are not shown.
                        if (list.get(i).getWlRelStatus() != 3) {
                            newDataList.add(list.get(i));
                        }
                    }
                    // getActivity() is a FragmentActivity, which meets the adapter's casts to
                    // ViewModelStoreOwner and LifecycleOwner.
                    ConsultantListAdapter adapter = new ConsultantListAdapter(getActivity(), newDataList) {
                        @Override
                        public void reload() {
                            // The reload reuses the root view captured by this closure.
                            ConsultantsListFragment.this.initData(view);
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    view.findViewById(R.id.textView_msg).setVisibility(View.GONE);
                } else {
                    recyclerView.setAdapter(null);
                    view.findViewById(R.id.textView_msg).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(cn.wildfirechat.chat.R.layout.consultant_list_fragment, container, false);
        recyclerView = view.findViewById(cn.wildfirechat.chat.R.id.recyclerView_consultants_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData(view);
        return view;
    }
}
