/*
 * Shows the user's consultants in a RecyclerView and handles taps and long presses on the rows. A
 * tap opens a single chat with the consultant, unless the row's relation status is 2. In that case
 * the card view model fetches a proposed replacement, and a dialog lets the user accept it or pick
 * another consultant from the same store. An accepted choice is confirmed, the old entry is marked
 * with status 3, and the new one is stored locally and uploaded. A long press offers deletion.
 * After a successful deletion or change, reload() runs.
 */
package cn.brimetec.chat.kit.consultant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.model.Conversation;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_shop.dialog.ChooseConsultantDialog;
import com.garrario.module_shop.vm.CardViewModel;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.List;

public class ConsultantListAdapter extends RecyclerView.Adapter<ConsultantsListViewHolder> {

    /**
     * The click flows cast this to ViewModelStoreOwner and LifecycleOwner, so it must be an owner
     * of both, such as a FragmentActivity. A plain Context fails with a ClassCastException.
     */
    private Context context;
    /**
     * The list is kept as given, and positions index straight into it.
     */
    private List<UserInfoConsultant> dataList;

    public ConsultantListAdapter(Context context, List<UserInfoConsultant> infoConsultantList) {
        this.context = context;
        this.dataList = infoConsultantList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ConsultantsListViewHolder holder, int position) {
        UserInfoConsultant consultant = dataList.get(position);
        // The position is saved on every bind, so the listeners created once in onCreateViewHolder
        // look up the row that is bound now, even after the holder is recycled.
        holder.setPosition(position);
        holder.textViewName.setText(consultant.getWlName());
        // Brand and entity names are joined with a space, and a null one is dropped. Brand "A" and
        // entity "B" give "A B", a null brand gives "B", and both null give "".
        holder.textViewStoreName.setText((consultant.getWlBrandName() != null ? consultant.getWlBrandName() + " " : "") + (consultant.getWlEntityName() != null ? consultant.getWlEntityName() : ""));
        ChatGlideUtil.viewLoadUrl(context, consultant.getPortrait(), holder.imageView);
    }

    @Override
    public ConsultantsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(cn.wildfirechat.chat.R.layout.consultant_list_item, parent, false);
        ConsultantsListViewHolder viewHolder = new ConsultantsListViewHolder(view);

        // Each listener reads the holder at the moment of the event rather than when it is
        // created, so it follows rebinding.
        view.setOnClickListener(v -> onItemClick(viewHolder, v));

        view.setOnLongClickListener(v -> onItemLongClick(viewHolder, v));

        return viewHolder;
    }

    private void onItemClick(ConsultantsListViewHolder viewHolder, View v) {
        UserInfoConsultant consultant = dataList.get(viewHolder.position);
        // Status 2 starts the change flow: fetch a proposed consultant for the entity, then show
        // the tip dialog once it arrives.
        if (consultant.getWlRelStatus() == 2) {
            //需要弹出2个弹框，一个更换通知， 一个选择框，让用户选择新的专属顾问
            CardViewModel model = new ViewModelProvider((ViewModelStoreOwner) context).get(CardViewModel.class);
            model.getMyNewConsultant(Long.valueOf(consultant.getWlEntityId())).observe((LifecycleOwner) context, userInfoConsultant -> {
                showChangeConsultantTip(model, consultant, userInfoConsultant);
            });
        } else {
            chatWithConsultant(consultant);
        }
    }

    private boolean onItemLongClick(ConsultantsListViewHolder viewHolder, View v) {
        UserInfoConsultant info = dataList.get(viewHolder.position);
        // Only the confirm button starts the deletion; cancelling leaves the list unchanged.
        DialogUtils.confirmCancelDialog(context, "", "确定要删除专属顾问“" + info.getWlName() + "”吗", "确定", "取消", new ConfirmCancelDialog.OnListener() {
            @Override
            public void onConfirm() {
                CardViewModel model = new ViewModelProvider((ViewModelStoreOwner) context).get(CardViewModel.class);
                model.deleteOldConsultant(1, info.getId()).observe((LifecycleOwner) context, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // A null or false result stops here, with no success dialog and no reload.
                        if (aBoolean == null || !aBoolean) {
                            return;
                        }
                        CLog.i("删除成功");
                        DialogUtils.contentDefineDialog(context, "删除成功", () -> {
                            CLog.i("sure...");
                        });
                        // reload() runs right after the success dialog is shown, without waiting
                        // for it to be dismissed.
                        reload();
                    }
                });
            }
        });

        return true;
    }

    /**
     * The tip text is filled with the proposed consultant's entity name and name. "好的" accepts
     * this consultant, and "再换一个" opens a choice among the other consultants at the same store.
     */
    private void showChangeConsultantTip(CardViewModel model, UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultant) {
        CLog.i("拿到新的顾问信息了");
        DialogUtils.confirmCancelDialog2(context, "", String.format(context.getResources().getString(R.string.base_change_consultant_tip), userInfoConsultant.getWlEntityName(), userInfoConsultant.getWlName()),
                "好的", "再换一个", new ConfirmCancelDialog.OnListener2() {
                    @Override
                    public void onConfirm() {
                        // Here the proposed consultant's id is passed as both the second and third
                        // arguments. The pick-another path instead passes the proposed id second
                        // and the picked id third.
                        model.confirmNewConsultant(Long.valueOf(userInfoConsultant.getWlEntityId()), userInfoConsultant.getId(), userInfoConsultant.getId()).observe((LifecycleOwner) context, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                onNewConsultantConfirmed(oldUserInfoConsultant, userInfoConsultant, model, aBoolean);
                            }
                        });

                    }

                    @Override
                    public void onCancel() {
                        CLog.i("取消");
                        chooseNew(model, oldUserInfoConsultant, userInfoConsultant);
                    }
                });
    }

    /**
     * A null or false result stops before anything changes. Otherwise, in this order: the old
     * entry is marked with status 3, a dialog whose button opens the chat is shown, the line is
     * registered, the new consultant is added to UserNManager's list, the relation is uploaded,
     * and reload() runs.
     */
    private void onNewConsultantConfirmed(UserInfoConsultant oldConsultant, UserInfoConsultant newConsultant, CardViewModel model, Boolean aBoolean) {
        if (aBoolean == null || !aBoolean) {
            return;
        }
        //更改原有的显示"我的顾问"的状态，以免显示出来。
        updateTargetInConsultants(oldConsultant);
        // The chat with the new consultant opens only through this dialog's button.
        DialogUtils.contentDefineDialog(context, "您的专属顾问已更换为“" + newConsultant.getWlName() + "”", () -> {
            chatWithConsultant(newConsultant);
        });
        ConversationListViewModel.addLine((int) newConsultant.getId());
        UserNManager.getUserNManager().addForMyConsultantsList(newConsultant);
        //上传新的顾问关联信息
        model.newConsultantInfoUpload(Long.valueOf(newConsultant.getWlEntityId()), newConsultant.getId() + "", newConsultant.getUid(), newConsultant.getMobile(), newConsultant.getWlName());
        reload();
    }

    /**
     * Fetches every consultant at the old consultant's brand and entity, then shows the choice
     * dialog with the result.
     */
    private void chooseNew(CardViewModel model, UserInfoConsultant oldConsultant, UserInfoConsultant newConsultantParam) {
        model.getConsultantsAtStore(oldConsultant.getWlBrandId(), oldConsultant.getWlEntityId()).observe((LifecycleOwner) context, consultants -> {
            showChooseConsultantDialog(oldConsultant, newConsultantParam, model, consultants);
        });
    }

    private void showChooseConsultantDialog(UserInfoConsultant oldConsultant, UserInfoConsultant newConsultantParam, CardViewModel model, List<UserInfoConsultant> userInfoConsultants) {
        CLog.i("顾问列表 " + userInfoConsultants.size());
        List<UserInfoConsultant> newDataList = new ArrayList<>();
        // The list is filtered only when it has three or more entries; otherwise the dialog opens
        // with an empty list. For example, [old, proposed, X] becomes [X].
        if (userInfoConsultants.size() >= 3) {
            for (int i = 0; i < userInfoConsultants.size(); i++) {
                // Both the current consultant and the one just proposed are left out, matched by
                // id.
                if (userInfoConsultants.get(i).getId() == oldConsultant.getId() || userInfoConsultants.get(i).getId() == newConsultantParam.getId()) {
                } else {
                    newDataList.add(userInfoConsultants.get(i));
                }
            }
        } else {
            CLog.i("没有其他顾问可供选择");
        }

        new ChooseConsultantDialog.Builder(context, newDataList)
                .setGravity(Gravity.CENTER)
                .setListener(new ChooseConsultantDialog.OnListener() {
                    @Override
                    public void onConfirm(UserInfoConsultant userInfo) {
                        model.confirmNewConsultant(Long.valueOf(userInfo.getWlEntityId()), newConsultantParam.getId(), userInfo.getId()).observe((LifecycleOwner) context, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                onNewConsultantConfirmed(oldConsultant, userInfo, model, aBoolean);
                            }
                        });
                    }

                    // Cancelling leaves the status 2 entry as it is, so the next tap starts the
                    // change flow again.
                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * Every entry in UserNManager's list whose id matches is overwritten at its index with the old
     * consultant, now carrying status 3. Because oldConsultant comes from this adapter's list,
     * setting its status also changes the adapter's own item.
     */
    private void updateTargetInConsultants(UserInfoConsultant oldConsultant) {
        List<UserInfoConsultant> targetList = UserNManager.getUserNManager().getMyConsultantList();
        for (int i = 0; i < targetList.size(); i++) {
            if (targetList.get(i).getId() == oldConsultant.getId()) {
                CLog.i("找到此用户了，更新他的状态");
                oldConsultant.setWlRelStatus(3);
                UserNManager.getUserNManager().updateMyConsultantsList(i, oldConsultant);
            }
        }
    }

    /**
     * Registers the consultant's line, then builds a single conversation whose target is the
     * consultant's uid and whose third argument is the consultant id cast to int.
     */
    private void chatWithConsultant(UserInfoConsultant consultant) {
        ConversationListViewModel.addLine((int) consultant.getId());
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, consultant.getUid(), (int) consultant.getId());
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    /**
     * The body is empty here. ConsultantsListFragment overrides it to run its data load again.
     */
    public void reload() {

    }
}
