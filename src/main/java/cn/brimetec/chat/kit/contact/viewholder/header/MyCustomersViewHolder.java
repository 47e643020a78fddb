/*
 * A contact-list header row for the customers entry. On construction it swaps the row icon and
 * asks a ConsultantViewModel for the current user's consultant info. Each value that the model's
 * LiveData emits is stored in UserNManager. hide lets callers remove the row from view.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.wildfirechat.chat.R;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;

/**
 * 我的顾客
 */
@LayoutRes(resId = R.layout.contact_header_customer)
public class MyCustomersViewHolder extends HeaderViewHolder<HeaderValue> {
    View itemView;

    public MyCustomersViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.itemView = itemView;

        // A provider keyed on the fragment returns one shared ConsultantViewModel for every holder
        // created in that fragment.
        ConsultantViewModel consultantViewModel = new ViewModelProvider(fragment).get(ConsultantViewModel.class);
        // The fetch starts whenever a holder is constructed, not on bind.
        consultantViewModel.getConsultantInfo(UserNManager.getUserNManager().getUserId());
        // Observing with the fragment as owner delivers values only while the fragment is at least
        // started and drops the observer when it is destroyed.
        consultantViewModel.userInfoConsultant.observe(fragment, new Observer<UserInfoConsultant>() {
            @Override
            public void onChanged(UserInfoConsultant userInfoConsultant) {
                UserNManager.getUserNManager().setMyConsultantInfo(userInfoConsultant);
            }
        });

        // The layout's ivNewFriend view is reused for this row, so its icon is replaced here.
        ImageView imageView = itemView.findViewById(R.id.ivNewFriend);
        imageView.setImageResource(R.mipmap.ic_my_customer);
    }


    /**
     * 代码中隐藏
     */
    public void hide(){
        // GONE rather than INVISIBLE, so the row takes no layout space.
        itemView.setVisibility(View.GONE);
    }
    @Override
    public void onBind(HeaderValue headerValue) {
    }
}
