/*
 * Caches the avatar and six text views of a user row in a RecyclerView list, so the adapter binds
 * data without calling findViewById on every bind.
 */
package app.live.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

public class UserViewHolder extends RecyclerView.ViewHolder {

    public final TextView userName;
    public final TextView type;
    public final TextView content;
    public final TextView mark;
    public final TextView time;
    public final TextView question;
    public final ImageView avatar;

    public UserViewHolder(View itemView) {
        // Each view is looked up from the resource class that declares its id; findViewById
        // returns null when the inflated layout lacks an id, so this holder must be given a layout
        // that has all seven views.
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_avatar);
        userName = itemView.findViewById(com.pribevel.yunzhiniao.R.id.tv_user_name);
        time = itemView.findViewById(io.rong.recognizer.R.id.tv_time);
        mark = itemView.findViewById(com.pribevel.yunzhiniao.R.id.tv_mark);
        content = itemView.findViewById(io.rong.sight.R.id.tv_content);
        type = itemView.findViewById(com.pribevel.yunzhiniao.R.id.tv_type);
        question = itemView.findViewById(com.pribevel.yunzhiniao.R.id.tv_question);
    }

}
