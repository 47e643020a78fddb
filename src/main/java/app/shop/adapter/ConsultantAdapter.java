/*
 * Displays consultants as rows with portrait, name and a check mark, with the first consultant
 * checked at the start. Per-row check state lives in the checked array, indexed by list position.
 * Each bind picks the checked or unchecked icon and portrait frame from that array. Row clicks go
 * to a listener built from this adapter and the row's holder, which carries the position stored at
 * bind time.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

import java.util.ArrayList;
import java.util.List;

import app.attrs.AppUtils;

public class ConsultantAdapter extends RecyclerView.Adapter {


    public final Context context;
    /**
     * The adapter fills its own list from the constructor argument, so later additions or removals
     * in the caller's list do not reach it.
     */
    public final List<NewConsultantInfo> consultants = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * Sized once to the consultant count; its indexes match list positions.
     */
    public final boolean[] checked;

    public ConsultantAdapter(Context context, List<NewConsultantInfo> consultants) {
        this.context = context;
        this.consultants.addAll(consultants);
        checked = new boolean[this.consultants.size()];
        for (int i = 0; i < this.consultants.size(); i++) {
            checked[i] = false;
        }
        // The list must hold at least one consultant, since the first entry is always marked
        // checked here.
        checked[0] = true;
    }

    public NewConsultantInfo getSelectedConsultant() {
        // Returns null when selectedIndex is -1 or past the end, e.g. index 3 with three
        // consultants.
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
        // A missing name is shown as empty text.
        viewHolder.nameView.setText(consultant.getUserName() != null ? consultant.getUserName() : "");
        AppUtils.loadImageWithPlaceholder(context, viewHolder.portrait, consultant.getUserImg(), R.mipmap.ic_yun_avatar_def);
        // The tag is distinct per position, e.g. position 2 gives checkImageView2.
        viewHolder.checkIcon.setTag("checkImageView" + position);
        viewHolder.checkIcon.setImageResource(checked[position] ? cn.rongcloud.im.R.mipmap.ic_consul_checked : cn.rongcloud.im.R.mipmap.ic_consul_not_checked);
        viewHolder.portraitBg.setImageResource(checked[position] ? cn.rongcloud.im.R.drawable.ic_bg_checked : cn.rongcloud.im.R.drawable.ic_bg_not_checked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shop_item_consultant_2, parent, false);
        ConsultantViewHolder viewHolder = new ConsultantViewHolder(itemView);
        itemView.setOnClickListener(new SpecItemSelectListener(this, viewHolder));
        return viewHolder;
    }

}
