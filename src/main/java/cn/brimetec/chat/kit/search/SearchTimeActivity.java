/*
 * Shows a calendar of the current month for one conversation and lets the user jump to a message
 * by tapping a day. afterViews reads the conversation from the intent and observes its messages
 * from the app-scope ConversationViewModel. Each emission is sorted newest first, stored in
 * uiMessages and used to rebuild the calendar. The day adapter looks up each day in uiMessages,
 * marks days that have a message and stores that message's id as the cell tag. The selection
 * listener then reads the tag to open ConversationActivity focused on that message.
 */
package cn.brimetec.chat.kit.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationViewModel;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.CalendarFactory;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;

import com.blankj.utilcode.util.ToastUtils;
import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarDate;
import com.codbking.calendar.CalendarUtils;
import com.codbking.calendar.CalendarView;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SearchTimeActivity extends WfcBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    private Conversation conversation;
    private List<UiMessage> uiMessages;
    @Override
    protected int contentLayout() {
        return R.layout.activity_search_time;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        getMessages();

        setContentTitle("日期");
    }

    /**
     * Builds one calendar cell. A new cell is inflated at a fixed 48dp square only when the
     * calendar offers no view to reuse. The day number always comes from date.day.
     */
    private View getDayView(View convertView, ViewGroup container, CalendarDate date) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_calendar_item, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
            convertView.setLayoutParams(layoutParams);
        }
        TextView itemView = convertView.findViewById(R.id.tv_text);
        itemView.setBackgroundResource(R.drawable.bg_calendar_material_design_item);
        itemView.setText(String.valueOf(date.day));
        // A positive id means the day has at least one loaded message, so the cell gets the darker
        // text color and the tag.
        long l = getMsgByDate(date);
        if (l > 0) {
            itemView.setTextColor(ContextCompat.getColor(this, R.color.black0));
            // the tag carries the id of the message to focus when the day is selected
            convertView.setTag(l);

        }
        return convertView;
    }

    /**
     * Compares only year, month and day in the device's default time zone, so any time within the
     * same calendar day matches. Calendar.MONTH counts from zero, so January comes back as 0 and
     * is compared as 1.
     */
    public static boolean isEqual(CalendarDate d, long date) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(date));
        return d.year == c.get(Calendar.YEAR) && d.month == c.get(Calendar.MONTH) + 1 && d.day == c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Scans uiMessages in its stored order and returns the first message on that day. Because
     * showMessages sorts newest first, this is the latest message of the day. 0 means the list is
     * not loaded yet or no message falls on that day.
     */
    private long getMsgByDate(CalendarDate calendarDate) {
        if (uiMessages == null) {
            return 0L;
        }
        for (UiMessage msg : uiMessages) {
            if (isEqual(calendarDate, msg.message.serverTime)) {
                return msg.message.messageId;
            }
        }
        return 0L;
    }

    /**
     * Runs on every emission of the observed LiveData. Each non-empty list replaces uiMessages and
     * rebuilds the calendar.
     */
    private void showMessages(List<UiMessage> uiMsgs) {
        if (uiMsgs == null || uiMsgs.isEmpty()) {
            showEmpty();
            return;
        }
        // The sort is descending by server time, so index 0 is the newest message and the last
        // index is the oldest. The toast therefore shows the range as newest----oldest.
        Collections.sort(uiMsgs, (o1, o2) -> Long.compare(o2.message.serverTime, o1.message.serverTime));
        uiMessages = uiMsgs;
        ToastUtils.showLong(formatTime(uiMessages.get(0).message.serverTime) + "----" + formatTime(uiMessages.get(uiMessages.size() - 1).message.serverTime));
        initCalendarView();
    }

    /**
     * Formats with Joda-Time in the default zone, for example 2 March 9:05 as year, then 03 month,
     * 02 day, then 09:05.
     */
    private String formatTime(long time) {
        return new DateTime(time).toString("yyyy年MM月dd日 HH:mm");
    }

    private CaledarAdapter generateAdapter() {
        return (convertView, container, date) -> getDayView(convertView, container, date);
    }

    /**
     * The conversation field set here is reused later by the day-selection listener when it opens
     * the chat.
     */
    private void getMessages() {
        conversation = getIntent().getParcelableExtra("conversation");
        ConversationViewModel conversationViewModel = WfcUIKit.getAppScopeViewModel(ConversationViewModel.class);
        conversationViewModel.getMessages100(conversation, "0").observe(this, uiMsgs -> {
            this.showMessages(uiMsgs);
        });
    }

    private void showEmpty() {

    }

    /**
     * The adapter is attached before setData so the new month grid is drawn through getDayView.
     * getYMD supplies the year at index 0 and the month at index 1, which are used for both the
     * title and the day list.
     */
    private void initCalendarView() {
        calendarView.setAdapter(generateAdapter());
        int[] ymd = CalendarUtils.getYMD(new Date());
        tvTitle.setText(String.format("%d年%d月", ymd[0], ymd[1]));
        calendarView.setData(CalendarFactory.getMonthOfDayList(ymd[0], ymd[1]), true, false);
        calendarView.setOnCalendarSelectedListener(new CalendarView.OnCalendarSelectedListener() {
            @Override
            public void onCalendarSelected(View view, int position, CalendarDate date) {
                // Only cells tagged by getDayView hold a Long, so taps on days without a message
                // do nothing.
                Object tag = view.getTag();
                if (tag instanceof Long) {
                    long msgId = (long) tag;
                    Intent startChatIntent = new Intent(SearchTimeActivity.this, ConversationActivity.class);
                    startChatIntent.putExtra("conversation", conversation);
                    startChatIntent.putExtra("toFocusMessageId", msgId);
                    SearchTimeActivity.this.startActivity(startChatIntent);
                }
            }
        });
        calendarView.setOnTodaySelectStatusChangedListener(new CalendarView.OnTodaySelectStatusChangedListener() {
            @Override
            public void onStatusChanged(View view, boolean selected) {
                TextView tv_text = view.findViewById(R.id.tv_text);
                // The today cell turns red while selected and goes back to a fixed color constant
                // when not selected.
                tv_text.setTextColor(selected ? ContextCompat.getColor(SearchTimeActivity.this, R.color.red0) : 0xFF9299A1);
            }
        });
    }
}
