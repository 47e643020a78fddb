/*
 * Shows one conversation's picture and video messages in a four-column grid grouped under date
 * headings, and lets the user select items to forward, delete or save. Data arrives in two passes
 * through a single observer on SearchViewModel's result LiveData. requestData searches with "图片"
 * and the first result is stored; onSearchResult then searches with "视频" and merges both results.
 * The merged list is filtered to media with a URL or local path, sorted newest first and fed to
 * PicListAdapter group by group. The resultFrist flag carries the pass from one call to the next.
 * Selection mode is tracked only by the text of tvChangeSelect, which also shows or hides the
 * action bar.
 */
package cn.brimetec.chat.kit.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.search.adapter.PicListAdapter;
import cn.brimetec.chat.kit.search.module.ConversationMessageSearchModule;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.DownloadManager;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.Conversation;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.Config;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SearchPicActivity extends WfcBaseActivity {
    @BindView(R.id.recycle_pic_result)
    RecyclerView picRecycleView;

    @BindView(R.id.state_layout)
    StatefulLayout statefulLayout;

    @BindView(R.id.ll_action_container)
    LinearLayout llActionContainer;

    private MessageViewModel messageViewModel;

    @BindView(R.id.tv_change_select)

    TextView tvChangeSelect;

    private SearchViewModel searchViewModel;

    private ConversationMessageSearchModule conversationMessageSearchModule;


    /**
     * Kept in a field so that onDestroy can remove the very same observer instance that
     * requestData registered.
     */
    private Observer<SearchResult> searchResultObserver = this::onSearchResult;

    private PicListAdapter picListAdapter;
    private SearchResult lastResult = null;

    /**
     * The conversation travels as JSON under the "module" extra, and requestData parses it back.
     * Any other way of starting this screen must supply that extra.
     */
    public static void startActivity(Context context, Conversation conversation) {
        Intent intent = new Intent(context, SearchPicActivity.class);
        ConversationMessageSearchModule conversationMessageSearchModule = new ConversationMessageSearchModule(conversation);
        intent.putExtra("module", GsonUtils.toJson(conversationMessageSearchModule));
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_search_pic_result;
    }

    @Override
    protected void afterViews() {
        // initRecycleView must run before requestData, because search results are written straight
        // into picListAdapter.
        messageViewModel = ViewModelProviders.of(SearchPicActivity.this).get(MessageViewModel.class);
        initTitle();
        initRecycleView();
        requestData();
    }

    /**
     * Deletes each selected message and then rebuilds the whole view. It installs a fresh adapter
     * and reruns both searches. resultFrist is reset so the next result is again treated as the
     * image pass. The label is then flipped back out of selection mode.
     */
    private void deleteSelectedMessages(ArrayList<Message> selectImgContent, MaterialDialog dialog, DialogAction which) {
        for (Message m : selectImgContent) {
            messageViewModel.deleteMessage(m);
        }
        resultFrist = false;
        initRecycleView();
        requestData();
        changeSlectText(tvChangeSelect);

    }

    //切换选择状态
    @OnClick(R.id.tv_change_select)
    public void changeSelect(TextView tv) {
        // The label and the action bar are switched first, then the adapter toggles its own
        // selection state, so the two stay in step.
        changeSlectText(tv);
        picListAdapter.changeState();
    }


    private void changeSlectText(TextView tv) {
        // The label is the only record of the mode: "取消" (cancel) showing means selection is on.
        // The bar is made INVISIBLE rather than GONE, so it keeps its layout space.
        if (tv.getText().toString().equals("取消")) {
            tv.setText("选择");
            llActionContainer.setVisibility(View.INVISIBLE);
        } else {
            tv.setText("取消");
            llActionContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(value = {R.id.iv_pic_share, R.id.iv_pic_delete, R.id.iv_pic_download})
    public void onPicAction(View v) {
        int id = v.getId();
        // The adapter's selection is cast through a raw ArrayList to a list of Message. It must
        // therefore hold only Message objects, and as an ArrayList it can be passed to
        // putParcelableArrayListExtra.
        ArrayList<Message> selectImgContent = (ArrayList<Message>) (ArrayList) picListAdapter.getSelectImgContent();
        LogUtils.d("onPicAction:"+selectImgContent.size());

        if (id == R.id.iv_pic_share) {
            Intent intent = new Intent(SearchPicActivity.this, ForwardActivity.class);
            intent.putParcelableArrayListExtra("messageList", selectImgContent);
            startActivity(intent);
            // Leaves selection mode once the forward screen has been started.
            changeSelect(tvChangeSelect);

        } else if (id == R.id.iv_pic_delete) {
            // Nothing is deleted unless the positive button is pressed. The lambda captures the
            // selection as it stood when the icon was tapped.
            new MaterialDialog.Builder(this)
                    .content("确认删除?")
                    .negativeText("取消")
                    .positiveText("确认")
                    .onPositive((dialog, which) -> SearchPicActivity.this.deleteSelectedMessages(selectImgContent, dialog, which))
                    .build()
                    .show();

        } else if (id == R.id.iv_pic_download) {
            downloadPics();
        }
    }

    /**
     * Scans both results the same way. It keeps messages whose content is an image or video and
     * has a non-empty remoteUrl or localPath. A null result contributes nothing, and entries are
     * appended as found.
     */
    private List<Message> combineTwoList(SearchResult lastData, SearchResult lastResult) {
        List<Message> midList = new ArrayList<>();
        if (lastData != null) {
            for (int i = 0; i < lastData.result.size(); i++) {
                Message message = (Message) lastData.result.get(i);
                MessageContent messageContent = message.content;
                boolean flag = (messageContent instanceof ImageMessageContent || messageContent instanceof VideoMessageContent);
                if (lastData.result.get(i) instanceof Message && flag) {
                    MediaMessageContent content = (MediaMessageContent) message.content;
                    if (!TextUtils.isEmpty(content.remoteUrl) || !TextUtils.isEmpty(content.localPath)) {
                        midList.add((Message) lastData.result.get(i));
                    }
                }
            }
        }
        if (lastResult != null) {
            for (int i = 0; i < lastResult.result.size(); i++) {
                Message message = (Message) lastResult.result.get(i);
                MessageContent messageContent = message.content;
                boolean flag = (messageContent instanceof ImageMessageContent || messageContent instanceof VideoMessageContent);
                if (message instanceof Message && flag) {
                    MediaMessageContent content = (MediaMessageContent) messageContent;
                    if (!TextUtils.isEmpty(content.remoteUrl) || !TextUtils.isEmpty(content.localPath)) {
                        midList.add((Message) lastResult.result.get(i));
                    }
                }
            }
        }
        // Sorts by serverTime in descending order, so a message at 2000 comes before one at 1000.
        // Long.compare avoids the overflow that subtracting the two longs could cause.
        Collections.sort(midList, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                return Long.compare(o2.serverTime, o1.serverTime);
            }
        });
        return midList;
    }

    /**
     * False means the next result delivered is the image pass; deleteSelectedMessages sets it back
     * to false before each refresh.
     */
    boolean resultFrist = false;

    private void onSearchResult(SearchResult searchResult) {
        // First pass: store the image result, start the video search on the same conversation
        // module, and return without drawing anything.
        if (!resultFrist) {
            resultFrist = true;
            lastResult = searchResult;
            List<SearchableModule> midList = new ArrayList<>();
            midList.add(conversationMessageSearchModule);

            searchViewModel.search("视频", midList);
            return;
        }
        // Second pass: searchResult holds the video matches and lastResult holds the image matches
        // from the first pass.
        List<Message> midList = combineTwoList(searchResult, lastResult);
        if (midList.size() == 0) {
            // Posting with zero delay makes showEmpty run on a later main-loop turn instead of
            // inside the observer callback.
            statefulLayout.postDelayed(() -> showEmptyState(), 0);
            return;
        }
        statefulLayout.showContent();
        List<Message> tmp = new ArrayList<>();
        String preTime = "";
        // Groups the sorted list by the label from getTime and flushes a group whenever the label
        // changes. For example, labels 本周, 本周, 这月 give addResult("本周", two messages) inside the
        // loop and addResult("这月", one message) after it.
        for (int i = 0; i < midList.size(); i++) {
            Message message = midList.get(i);
            String time = getTime(message.serverTime);
            // The size check prevents flushing an empty group at the first message, when preTime
            // is still "".
            if (!time.equals(preTime) && tmp.size() > 0) {
                picListAdapter.addResult(preTime, tmp);
                tmp = new ArrayList<>();
            }
            preTime = time;
            tmp.add(message);
        }
        // Flushes the last group. It is never empty here, because an empty midList already
        // returned above.
        picListAdapter.addResult(preTime, tmp);
    }

    private void showEmptyState() {
        statefulLayout.showEmpty();
    }

    /**
     * Handles each selected media message that has a remoteUrl; the others are skipped. The file
     * name is the MD5 of the URL plus the extension of its last path segment: a URL ending in
     * photo.jpg saves as md5 + ".jpg", and a segment with no dot gets no extension. A file already
     * in PHOTO_SAVE_DIR is only rescanned; otherwise it is downloaded and then rescanned.
     */
    private void downloadPics() {
        for (Message message : (ArrayList<Message>) (ArrayList) picListAdapter.getSelectImgContent()) {
            MessageContent messageContent = message.content;
            if (messageContent instanceof MediaMessageContent) {
                MediaMessageContent content = (MediaMessageContent) messageContent;
                String remoteUrl = content.remoteUrl;
                if (TextUtils.isEmpty(remoteUrl)) {
                    continue;
                }
                String lastSegment = Uri.parse(remoteUrl).getLastPathSegment();
                int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
                String downloadName = DownloadManager.md5(remoteUrl) + (dot >= 0 ? lastSegment.substring(dot) : "");
                File file = new File(Config.PHOTO_SAVE_DIR, downloadName);
                if (file.exists()) {
                    toSystemPic(file);
                } else {
                    DownloadManager.download(((MediaMessageContent) messageContent).remoteUrl, Config.PHOTO_SAVE_DIR, downloadName, new DownloadManager.SimpleOnDownloadListener() {
                        @Override
                        public void onUiSuccess(File file) {
                            // The callback can arrive after the screen has closed, so nothing is
                            // broadcast then.
                            if (isFinishing()) {
                                return;
                            }
                            toSystemPic(file);
                        }
                    });
                }
            }
        }
        // The toast and the exit from selection mode run right after the loop, without waiting for
        // the download callbacks.
        ToastUtils.showShort("下载完成");
        changeSelect(tvChangeSelect);
    }

    /**
     * Returns "本周" when the message falls in the current week-based year and week. Otherwise it
     * returns "这月" when the two-digit year and the month match the current ones. Failing both, it
     * returns a yyyy-MM string. The week test comes first, so a message from the current week that
     * lies in the previous month is labelled "本周".
     */
    private String getTime(long serverTime) {
        DateTime dateTime = new DateTime(System.currentTimeMillis());
        DateTime dateTimePre = new DateTime(serverTime);
        if (dateTime.getWeekyear() == dateTimePre.getWeekyear() && dateTime.getWeekOfWeekyear() == dateTimePre.getWeekOfWeekyear())
            return "本周";
        else if (dateTime.getYearOfCentury() == dateTimePre.getYearOfCentury() && dateTime.getMonthOfYear() == dateTimePre.getMonthOfYear())
            return "这月";
        else
            return TimeUtils.getSafeDateFormat("yyyy-MM").format(new Date(serverTime));
    }

    /**
     * Builds a fresh adapter on every call. View type 0, the group heading, spans all 4 columns;
     * any other item takes one cell.
     */
    private void initRecycleView() {
        picListAdapter = new PicListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (picListAdapter.getItemViewType(position) == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        picRecycleView.setLayoutManager(gridLayoutManager);
        // Adds the spacing decoration only once, so rebuilding after a deletion does not stack the
        // gaps.
        if (picRecycleView.getItemDecorationCount() == 0) {
            picRecycleView.addItemDecoration(new GridItemDecoration(4, UIUtils.dip2Px(1), true));
        }
        picRecycleView.setAdapter(picListAdapter);
    }

    private void initTitle() {
        setContentTitle("视频及图片");
    }

    private void requestData() {
        // observeForever is not tied to the lifecycle, which is why onDestroy removes the observer
        // explicitly.
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        searchViewModel.getResultLiveData().observeForever(searchResultObserver);
        String module = getIntent().getStringExtra("module");
        conversationMessageSearchModule = GsonUtils.fromJson(module, ConversationMessageSearchModule.class);
        List<SearchableModule> modules = new ArrayList<>();
        modules.add(conversationMessageSearchModule);
        // Starts the first pass; its result reaches onSearchResult while resultFrist is still
        // false.
        searchViewModel.search("图片", modules);
    }

    @Override
    protected void onDestroy() {
        // searchViewModel is null if the activity is destroyed before requestData has run.
        if (searchViewModel != null) {
            searchViewModel.getResultLiveData().removeObserver(searchResultObserver);
        }
        super.onDestroy();
    }

    private void toSystemPic(File file) {
        // Asks the media scanner to index the saved file, so it appears in gallery apps.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(file);
        scanIntent.setData(data);
        sendBroadcast(scanIntent);
    }
}
