/*
 * Displays consultants with portrait, name and a check mark, like ConsultantAdapter. Unlike that
 * adapter, it holds the caller's list itself and routes row clicks through a different listener.
 * The checked array, indexed by position, starts with only the first entry true and decides which
 * icon and portrait frame each bind shows.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

import java.util.List;

import app.attrs.AppUtils;

public class ConsultantListAdapter extends RecyclerView.Adapter {


    public final Context context;
    /**
     * The caller's list is held directly, so its changes show here. The checked array still keeps
     * the length it had at construction.
     */
    public final List<NewConsultantInfo> consultants;
    public int selectedIndex = 0;
    public final boolean[] checked;

    public ConsultantListAdapter(Context context, List<NewConsultantInfo> consultants) {
        this.context = context;
        this.consultants = consultants;
        checked = new boolean[this.consultants.size()];
        for (int i = 0; i < this.consultants.size(); i++) {
            // Only index 0 starts checked; an empty list just yields an empty array.
            checked[i] = i == 0;
        }
    }

    public NewConsultantInfo getSelectedConsultant() {
        // Returns null when selectedIndex is -1 or not below the list size.
        return -1 != selectedIndex && consultants.size() > selectedIndex ? consultants.get(selectedIndex) : null;
    }

    @Override
    public int getItemCount() {
        return consultants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsultantViewHolder viewHolder = (ConsultantViewHolder) holder;
        NewConsultantInfo consultant = consultants.get(position);
        viewHolder.position = position;
        // The name is passed as is, with no empty-text fallback.
        viewHolder.nameView.setText(consultant.getUserName());
        AppUtils.loadImageWithPlaceholder(context, viewHolder.portrait, consultant.getUserImg(), R.mipmap.ic_yun_avatar_def);
        viewHolder.checkIcon.setTag("checkImageView" + position);
        // Both images follow the same flag, so a checked row gets the checked icon and the checked
        // frame together.
        viewHolder.checkIcon.setImageResource(checked[position] ? cn.rongcloud.im.R.mipmap.ic_consul_checked : cn.rongcloud.im.R.mipmap.ic_consul_not_checked);
        viewHolder.portraitBg.setImageResource(checked[position] ? cn.rongcloud.im.R.drawable.ic_bg_checked : cn.rongcloud.im.R.drawable.ic_bg_not_checked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shop_item_consultant_2, parent, false);
        ConsultantViewHolder viewHolder = new ConsultantViewHolder(itemView);
        itemView.setOnClickListener(new AttrItemSelectListener(this, viewHolder));
        return viewHolder;
    }

}
