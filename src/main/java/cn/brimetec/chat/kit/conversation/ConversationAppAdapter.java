/*
 * Shows a fixed set of four conversation shortcut entries in a RecyclerView and reports taps to a
 * listener supplied by the caller. Each row is inflated from conversation_item_app, and
 * ButterKnife fills its views inside the holder. onBindViewHolder then sets the row's icon, label
 * and a click handler on its root from the AppBean at that position.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wildfirechat.chat.R;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConversationAppAdapter extends RecyclerView.Adapter<ConversationAppAdapter.ConversationAppViewHolder> {
    private Context context;
    /**
     * Built once per adapter instance from generateAppBeanList. Nothing shown changes the list, so
     * getItemCount stays at 4.
     */
    private List<AppBean> appBeans = generateAppBeanList();
    private RecyclerViewHolder.OnItemClickListener<AppBean> listener;

    public ConversationAppAdapter(Context context, RecyclerViewHolder.OnItemClickListener<AppBean> listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns a new mutable list on each call, with type values 1 to 4 in display order. Each
     * entry pairs an icon resource with a label string that is shown as-is.
     */
    public static List<AppBean> generateAppBeanList() {
        List<AppBean> appBeans = new ArrayList<>();
        appBeans.add(new AppBean(1, R.mipmap.ic_yun_app_index, "主页"));
        appBeans.add(new AppBean(2, R.mipmap.ic_yun_app_notice, "群公告"));
        appBeans.add(new AppBean(3, R.mipmap.ic_yun_app_file, "文件"));
        appBeans.add(new AppBean(4, R.mipmap.ic_yun_app_album, "相册"));
        return appBeans;
    }

    @Override
    public int getItemCount() {
        return appBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationAppViewHolder holder, int position) {
        holder.iv.setImageResource(appBeans.get(position).drawableId);
        holder.tvName.setText(appBeans.get(position).appDesc);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, appBeans.get(position), position);
            }
        });
    }

    @NonNull
    @Override
    public ConversationAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout params of the row's root are resolved against it.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_app, parent, false);
        return new ConversationAppViewHolder(rootView);
    }

    /**
     * The fields are package-private so that the binding class can assign them.
     */
    class ConversationAppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        View root;
        @BindView(R.id.portraitImageView)
        ImageView iv;
        @BindView(R.id.nameTextView)
        TextView tvName;

        public ConversationAppViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds one shortcut entry. type stays -1 when the two-argument constructor is used.
     */
    static class AppBean {
        public AppBean(int drawableId, String appDesc) {
            this.drawableId = drawableId;
            this.appDesc = appDesc;
        }

        public AppBean(int type, int drawableId, String appDesc) {
            this.type = type;
            this.drawableId = drawableId;
            this.appDesc = appDesc;
        }

        /**
         * 自定义类型
         */
        public int type = -1;

        /**
         * 图标
         */
        public int drawableId;

        /**
         * 介绍
         */
        public String appDesc;
    }
}
