/*
 * Runs searches on a dedicated background HandlerThread and returns the results through LiveData.
 * search() passes a keyword to each SearchableModule on the worker thread. It posts one
 * SearchResult per non-empty module result to the main handler, or null when nothing matched.
 * searchMessage and searchPic reuse the same worker thread. onCleared stops the thread's looper,
 * so no method should be called after the ViewModel is cleared.
 */
package cn.brimetec.chat.kit.search;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.search.module.ConversationMessageSearchModule;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetMessageCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    private Handler workHandler;
    /**
     * Created in the constructor without a looper, so it posts to the looper of the thread that
     * builds the ViewModel.
     */
    private Handler mainHandler;

    private MutableLiveData<SearchResult> resultLiveData = new MutableLiveData<>();

    /**
     * Holds the keyword of the search in progress. It is null once that search finishes, which
     * lets the same keyword be searched again.
     */
    private String keyword;

    public SearchViewModel() {
        mainHandler = new Handler();
        init();
    }

    private void init() {
        if (workHandler == null) {
            HandlerThread handlerThread = new HandlerThread("search");
            handlerThread.start();
            workHandler = new Handler(handlerThread.getLooper());
        }
    }

    public MutableLiveData<SearchResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        workHandler.getLooper().quitSafely();
    }

    public void search(String filter, List<SearchableModule> modules) {
        if (TextUtils.isEmpty(filter)) {
            return;
        }
        // A repeat of the keyword still being searched is dropped. For example, typing "abc" twice
        // while the first search runs starts only one search.
        if (keyword != null && keyword.equals(filter)) {
            return;
        }
        keyword = filter;
        workHandler.post(() -> searchModules(modules, filter));
    }

    /**
     * Each call returns a new LiveData. postValue is used because the value is produced on the
     * worker thread.
     */
    public LiveData<List<Message>> searchMessage(Conversation conversation, String keyword) {
        MutableLiveData<List<Message>> data = new MutableLiveData<>();
        workHandler.post(() -> {
            List<Message> messages = ChatManager.Instance().searchMessage(conversation, keyword);
            data.postValue(messages);
        });
        return data;
    }

    public void searchPic(ConversationMessageSearchModule module) {
        workHandler.post(() -> loadPics(module));
    }

    /**
     * If a newer search() changes this.keyword partway through, the remaining results, the empty
     * signal and the reset are all skipped for the stale keyword.
     */
    private void searchModules(List<SearchableModule> searchableModules, String keyword) {
        boolean hasResult = false;
        for (SearchableModule module : searchableModules) {
            List<?> result = module.searchInternal(keyword);
            // results are only delivered while the keyword is still the current one
            if (keyword.equals(this.keyword) && result != null && !result.isEmpty()) {
                hasResult = true;
                mainHandler.post(() -> postResult(module, result));
            }
        }

        if (keyword.equals(this.keyword) && !hasResult) {
            mainHandler.post(() -> postEmptyResult());
        }

        if (keyword.equals(this.keyword)) {
            this.keyword = null;
        }
    }

    private void postResult(SearchableModule module, List<?> result) {
        resultLiveData.setValue(new SearchResult(module, result));
    }

    /**
     * Observers receive null as the "no module matched" signal, not as an empty SearchResult.
     */
    private void postEmptyResult() {
        resultLiveData.setValue(null);
    }

    private void loadPics(ConversationMessageSearchModule searchableModule) {
        searchableModule.searchPic(new GetMessageCallback() {
            @Override
            public void onSuccess(List<Message> messages, boolean hasNewMessage) {
                // The messages are copied into a List<Object> to match the element type that
                // SearchResult takes elsewhere.
                List<Object> data = new ArrayList<>();
                data.addAll(messages);
                resultLiveData.setValue(new SearchResult(searchableModule, data));
            }

            @Override
            public void onFail(int errorCode) {

            }
        });
    }
}
