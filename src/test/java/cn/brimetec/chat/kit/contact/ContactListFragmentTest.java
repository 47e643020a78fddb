package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.consultant.ConsultantsListActivity;
import cn.wildfirechat.chat.R;

import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.pribevel.yunzhiniao.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;

/** Browse contacts (the chat home's contacts tab), with the consultants entry. */
@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {

    @Test
    public void contactsShowMyConsultantsEntry() {
        MainActivity home = MainActivityTest.open();
        home.findViewById(R.id.rb_chat_contact).performClick();
        RecyclerView list = home.findViewById(R.id.usersRecyclerView);
        // the seeded user has consultants and is one too: requests, groups, my customers, my consultants, add
        assertTrue(MeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("我的顾问"));
        // at phone size the contacts' count (the list's last row) is as high as its content
        View count = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        Screens.tap(count);
        assertTrue(count.getHeight() + " in " + list.getHeight(), count.getHeight() < list.getHeight());
        MeSteps.clickChild(list, 3, 0);
        assertEquals(ConsultantsListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
