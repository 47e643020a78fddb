/*
 * Lists a conversation's file messages grouped under period headings. startActivity serializes a
 * ConversationMessageSearchModule to JSON, and search() parses it back and starts the view model's
 * search. The observed LiveData then hands each SearchResult to onSearchResult, which keeps only
 * FileMessageContent messages, labels each one by getTime and passes runs of equal labels to
 * FileListAdapter. afterViews must run initRecycleView before search, because results use the
 * state layout and adapter it creates.
 */
package cn.brimetec.chat.kit.search;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.search.adapter.FileListAdapter;
import cn.brimetec.chat.kit.search.module.ConversationMessageSearchModule;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SearchFileActivity extends WfcBaseActivity {
    @BindView(R.id.recycle_pic_result)
    RecyclerView picRecycleView;
    /**
     * Found with findViewById in initRecycleView, not by the view binding.
     */
    private StatefulLayout layout;
    private SearchViewModel searchViewModel;
    private ConversationMessageSearchModule conversationMessageSearchModule;
    private FileListAdapter fileListAdapter;

    /**
     * oldDt holds the current time and nowDt the message time. Same weekyear plus same
     * week-of-weekyear gives "本周". Anything else gives a "yyyy年-MM月" label.
     */
    private String getTime(long serverTime) {
        DateTime oldDt = new DateTime(System.currentTimeMillis());
        DateTime nowDt = new DateTime(serverTime);
        String timeStr = "本周";
        // Comparing weekyear rather than calendar year keeps an ISO week that spans New Year
        // together: a late-December day and an early-January day in the same week give the same
        // weekyear and week number. Both DateTimes use the default time zone.
        if (oldDt.getWeekyear() == nowDt.getWeekyear() && oldDt.getWeekOfWeekyear() == nowDt.getWeekOfWeekyear()) {
            timeStr = "本周";
        } else {
            SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy年-MM月");
            timeStr = format.format(new Date(serverTime));
        }
        return timeStr;
    }

    private void initRecycleView() {
        layout = findViewById(R.id.state_layout);
        // Stays in the loading state until the first result reaches onSearchResult.
        layout.showLoading();
        fileListAdapter = new FileListAdapter();
        picRecycleView.setLayoutManager(new LinearLayoutManager(this));
        picRecycleView.setAdapter(fileListAdapter);
    }

    // 按时间段把文件消息分组后交给适配器
    private void onSearchResult(SearchResult searchResult) {
        // A null result or list, or one without file messages, shows the empty state.
        if (searchResult != null && searchResult.result != null) {
            // Content is shown before filtering, and the branch below switches back to empty if no
            // file message turns up.
            layout.showContent();
            List<Message> messageList = new ArrayList<>();
            String oldTime = "";
            for (int i = 0; i < searchResult.result.size(); i++) {
                if (searchResult.result.get(i) instanceof Message) {
                    Message message = (Message) searchResult.result.get(i);
                    if (message.content instanceof FileMessageContent) {
                        String nowTime = getTime(message.serverTime);
                        // A group is flushed whenever the label changes, so groups follow result
                        // order and are not merged: labels A, A, B, A give three groups of 2, 1
                        // and 1 messages, with A appearing twice.
                        if (!nowTime.equals(oldTime) && messageList.size() > 0) {
                            fileListAdapter.addResult(oldTime, messageList);
                            messageList = new ArrayList<>();
                        }
                        messageList.add(message);
                        oldTime = nowTime;
                    }
                }
            }
            // Flushes the last group. With no file messages at all it shows the empty state.
            if (messageList.size() > 0) {
                fileListAdapter.addResult(oldTime, messageList);
            } else {
                layout.showEmpty();
            }
        } else {
            layout.showEmpty();
        }
    }

    private void search() {
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The observer is tied to the activity lifecycle and is removed when it is destroyed.
        searchViewModel.getResultLiveData().observe(this, searchResultObserver);
        // Reads back the JSON that startActivity writes under "module".
        conversationMessageSearchModule = GsonUtils.fromJson(getIntent().getStringExtra("module"), ConversationMessageSearchModule.class);
        List<ConversationMessageSearchModule> searchModules = new ArrayList<>();
        searchModules.add(conversationMessageSearchModule);
        searchViewModel.searchPic(conversationMessageSearchModule);
    }

    /**
     * Delegates to onSearchResult on the main thread, where LiveData delivers observer callbacks.
     */
    private Observer<SearchResult> searchResultObserver = searchResult -> onSearchResult(searchResult);


    public static void startActivity(Context context, Conversation conversation) {
        Intent intent = new Intent(context, SearchFileActivity.class);
        // The module travels as a JSON string rather than a Parcelable, so it must survive a Gson
        // round trip.
        intent.putExtra("module", GsonUtils.toJson(new ConversationMessageSearchModule(conversation)));
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_search_file_result;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("文件");
        initRecycleView();
        search();
    }
}
