package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AppUtils;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.ReceiveLayoutRes;
import cn.brimetec.chat.kit.annotation.SendLayoutRes;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.LocationMessageContent;

/**
 * A location message: the place's name; a tap shows the place on a map.
 */
@EnableContextMenu
@SendLayoutRes(resId = R.layout.conversation_item_location)
@ReceiveLayoutRes(resId = R.layout.conversation_item_location)
@MessageContentType(LocationMessageContent.class)
public class LocationMessageContentViewHolder extends NormalMessageContentViewHolder {
    private final TextView locationTitleTextView;

    public LocationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        locationTitleTextView = itemView.findViewById(R.id.locationTitleTextView);
    }

    @Override
    protected void onBind(UiMessage message) {
        LocationMessageContent content = (LocationMessageContent) message.message.content;
        locationTitleTextView.setText(content.getTitle());
        locationTitleTextView.setOnClickListener(v -> {
            Location location = content.getLocation();
            if (location != null) {
                AppUtils.openLocation(location.getLatitude(), location.getLongitude(), content.getTitle(), null);
            }
        });
    }
}
