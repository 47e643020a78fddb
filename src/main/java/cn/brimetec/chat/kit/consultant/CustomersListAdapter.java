/*
 * Lists customers, held as UserInfoConsultant entries, with name, last purchase time, an optional
 * level and a portrait. Tapping a row opens a single chat with that customer's uid. The chat's
 * third argument comes from the current user's consultant info in UserNManager, not from the row,
 * so that info must be set before any tap.
 */
package cn.brimetec.chat.kit.consultant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;

import java.util.List;

public class CustomersListAdapter extends RecyclerView.Adapter<CustomersListViewHolder> {

    private Context context;
    private List<UserInfoConsultant> dataList;

    public CustomersListAdapter(Context context, List<UserInfoConsultant> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomersListViewHolder holder, int position) {
        UserInfoConsultant consultant = dataList.get(position);
        // Saved so the listener set once in onCreateViewHolder reads the row that is currently
        // bound.
        holder.setPosition(position);
        holder.textViewName.setText(consultant.getDisplayName());
        // The text after the first dot is dropped, so "10:15:30.123" shows as "10:15:30". A string
        // with no dot is kept whole, and null shows "暂无购买记录".
        holder.textViewRecentlyBuy.setText(consultant.getWlLastBuyTime() != null ? "最近购买：" + consultant.getWlLastBuyTime().split("\\.")[0] : "暂无购买记录");

        // A null or empty level hides the label. Visibility is set in both branches because a
        // recycled holder may still carry the previous row's state.
        if (TextUtils.isEmpty(consultant.getWlLevel())) {
            holder.textViewLevelText.setVisibility(View.GONE);
        } else {
            holder.textViewLevelText.setVisibility(View.VISIBLE);
            holder.textViewLevelText.setText(consultant.getWlLevel());
        }

        ChatGlideUtil.viewLoadUrl(context, consultant.getPortrait(), holder.imageView);
    }

    @Override
    public CustomersListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_list_item, parent, false);
        CustomersListViewHolder viewHolder = new CustomersListViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer comes from the holder's current position, and the id is the
                // signed-in user's own consultant id, cast to int.
                Conversation conversation = new Conversation(Conversation.ConversationType.Single, dataList.get(viewHolder.position).getUid(), (int) UserNManager.getUserNManager().getMyConsultantInfo().getId());
                Intent intent = new Intent(context, ConversationActivity.class);
                intent.putExtra("conversation", conversation);
                context.startActivity(intent);
            }
        });

        return viewHolder;
    }
}
