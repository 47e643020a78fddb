package cn.brimetec.chat.kit.mm.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.mm.preview.viewholder.ImageHolder;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_me.activity.MeSteps;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.host.Screens;
import app.ui.widget.PickedPhotos;

/** A picture sent in a chat opens full screen on a tap, and from there goes on to another chat. */
@RunWith(RobolectricTestRunner.class)
public class YunMediaPreviewActivityTest {

    /** Sends a photo through the chat's "+" panel (相册) and the picker. */
    private static ConversationActivity sendPhoto(String target, String name) throws Exception {
        PickedPhotos.allow();
        ConversationActivity chat = ConversationActivityTest.open(target, 0);
        chat.findViewById(R.id.extImageView).performClick();
        ViewGroup entries = chat.findViewById(R.id.extEntriesLayout);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (Screens.texts(entries.getChildAt(i)).contains("相册")) {
                entries.getChildAt(i).performClick();
            }
        }
        List<LocalMedia> picked = PickedPhotos.photo(name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(picked.get(0).getPath()));
        picked.get(0).setFileName(name);
        Intent picker = Screens.nextStarted();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        PictureSelectionConfig.listener.onResult(picked);
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        assertTrue(MeSteps.await(() -> list.getAdapter().getItemCount() == 1));
        return chat;
    }

    private static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tappedPictureOpensFullScreenAndCanBeForwarded() throws Exception {
        ConversationActivity chat = sendPhoto("20051", "shop.png");
        List<Message> sent = ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, "20051", 0), 0, true, 20, null);
        assertEquals(1, sent.size());
        String path = ((ImageMessageContent) sent.get(0).content).localPath;
        assertTrue(new File(path).exists());

        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        MeSteps.clickChild(list, 0, R.id.imageView);
        Intent next = Screens.nextStarted();
        assertEquals(YunMediaPreviewActivity.class.getName(), next.getComponent().getClassName());
        YunMediaPreviewActivity preview = (YunMediaPreviewActivity) Screens.start(next);
        Banner banner = preview.findViewById(R.id.banner);
        assertEquals(1, banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ImageHolder page = (ImageHolder) pages.findViewHolderForAdapterPosition(0);
        // the page holds the picture once it is loaded; a long press on it offers 转发给好友
        assertTrue(MeSteps.await(() -> page.imageView.getDrawable() != null));
        longPress(page.imageView);
        MeSteps.pick(0);
        Intent forward = Screens.nextStarted();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        Message message = forward.getParcelableExtra("message");
        assertEquals(path, ((ImageMessageContent) message.content).localPath);
    }
}
