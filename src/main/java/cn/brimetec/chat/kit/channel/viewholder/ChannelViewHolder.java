/*
 * Fills one channel row of a RecyclerView. The constructor binds the name text view and the
 * portrait image view by resource id with ButterKnife. bind() then copies a ChannelInfo into them
 * and loads the portrait into the image view through Glide.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ChannelInfo;

import com.bumptech.glide.Glide;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.channelNameTextView)
    TextView channelNameTextView;
    @BindView(R.id.portraitImageView)
    ImageView portraitImageView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ChannelInfo channelInfo) {
        // A null name falls back to the channel id wrapped in angle brackets and spaces, so id
        // "abc" shows as "< abc> ".
        channelNameTextView.setText(channelInfo.name == null ?  "< " + channelInfo.channelId + "> " : channelInfo.name);
        Glide.with(itemView.getContext())
                .load(channelInfo.portrait)
                .into(portraitImageView);
    }

}
