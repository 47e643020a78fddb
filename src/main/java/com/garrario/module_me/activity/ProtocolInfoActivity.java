/*
 * Shows either the user agreement or the privacy text as rich content in an AgentWeb view, picked
 * by the parameter value. initData first looks for a stored response in the LitePal CacheRecord
 * table, keyed by current user id and request key. It then concatenates that cached item, when
 * usable, with a fresh network request. Each emitted ProtocolInfoBean reaches tagSelectedMode
 * through LiveData, which loads its content into the web view. The parameter is written to and
 * read back from saved instance state, so title and protocol choice survive recreation.
 */
package com.garrario.module_me.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;

import app.net.subscriber.SchedulerTransformer;
import app.core.base.store.UserManager;
import app.base.BaseMvpFragment;
import app.shop.web.CommonUtils;
import app.network.request.NoveltyApiHolder;
import app.network.request.ProtocolInfoRequest;
import app.network.request.CacheSaveResponseFunction;
import app.viewmodel.ProtocolRequest;
import app.viewmodel.UserViewModel;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_me.entity.ProtocolInfoBean;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableJust;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

@Route(path = "/me/ProtocolInfo")
public class ProtocolInfoActivity extends BaseMvpFragment<UserViewModel> {
    /**
     * Holds "protocol" for the user agreement; any other value, null included, selects the second
     * protocol text for both the title and the request id.
     */
    @Autowired
    public String parameter;
    /**
     * Created at the start of initData. It must exist before protocolData can emit, because
     * tagSelectedMode loads content into it.
     */
    public AgentWeb richTextHelper;

    @Override
    public String getCenterTitleText() {
        return getString("protocol".equals(parameter) ? com.pribevel.yunzhiniao.R.string.me_protocol_user : com.pribevel.yunzhiniao.R.string.me_yinsi);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        richTextHelper = CommonUtils.createAgentWeb(this, (ViewGroup) findViewById(com.pribevel.yunzhiniao.R.id.ll_rich_text_container));
        String sysProtocolId;
        // The two literals are fixed server ids; the same comparison as in getCenterTitleText
        // keeps title and content in agreement.
        if ("protocol".equals(parameter)) {
            sysProtocolId = "F7EA246B0337490583498B88A3685EC9";
        } else {
            sysProtocolId = "032004C1E9C6491F81A473DB1AE05E3A";
        }
        MutableLiveData protocolData = AppUtils.newLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        // Appending the id gives each protocol its own cache key. The userid column in the query
        // separates users as well.
        String requestKey = "/pd/api/v2/user/SysProtocolClient/getProtocolInfo" + sysProtocolId;
        Type type = new ProtocolInfoRequest(repository).getType();
        // Only the first matching record is read, even if several exist.
        List cacheList = LitePal.where("userid = ? and request = ?", UserManager.Holder.INSTANCE.userId, requestKey).find(CacheRecord.class);
        Flowable cacheSource;
        // Use the cached response unless it is older than 30 days
        readCache:
        {
            if (cacheList != null && cacheList.size() > 0) {
                CacheRecord record = (CacheRecord) cacheList.get(0);
                // An expired record is deleted, so the next open finds no cache and relies on the
                // network alone.
                if (AppUtils.currentTimeMillis() - record.getTimestamp() > 2592000000L) {
                    record.delete();
                    int bufferSize = Flowable.bufferSize();
                    cacheSource = io.reactivex.Flowable.empty();
                } else {
                    String response = record.getResponse();
                    try {
                        // Parses with the request's declared type. Malformed JSON throws into the
                        // catch below and falls back to an empty source.
                        Object cached = GsonUtils.fromJson(response, type);
                        int bufferSize = Flowable.bufferSize();
                        // A null parse result, for example from a stored "null" string, throws
                        // here and is also caught, so a null is never emitted.
                        Objects.requireNonNull(cached, "item is null");
                        cacheSource = new FlowableJust(cached);
                        // Leaves the block so the empty-source fallback after the catch is
                        // skipped.
                        break readCache;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int bufferSize = Flowable.bufferSize();
                    cacheSource = io.reactivex.Flowable.empty();
                }
            } else {
                int bufferSize = Flowable.bufferSize();
                cacheSource = io.reactivex.Flowable.empty();
            }
        }
        // The network request is built on every open, whether or not a usable cached response was
        // found. A successful response is written back under the same key.
        Flowable source = Flowable.concat(cacheSource, repository.api.getProtocolInfo(sysProtocolId).compose(new SchedulerTransformer())
                .map(new CacheSaveResponseFunction(requestKey))).distinct(Object::toString);
        ProtocolRequest subscriber = new ProtocolRequest(viewModel, protocolData);
        // The cached item, if any, is emitted first, then the network result. distinct compares
        // toString values, so a network result equal to the cached one is dropped instead of
        // reloading the same content.
        source.subscribe(subscriber);
        viewModel.addSubscribe(subscriber);
        // The observer is bound to this screen's lifecycle, so it runs once per distinct emission
        // while the screen is active.
        protocolData.observe(this, this::tagSelectedMode);
    }

    private void tagSelectedMode(final Object m) {
        // Assumes every value in the LiveData is a ProtocolInfoBean; any other type throws
        // ClassCastException.
        CommonUtils.loadNoteDetail(this, richTextHelper, ((ProtocolInfoBean) m).getContent());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key the injector reads from the intent, and restoreSavedData reads
        // it back from there.
        outState.putString("parameter", parameter);
    }

    @Override
    public void onContent() {
        // Fills the status view with a layout that matches the parent in both directions.
        getStatusView().showLayout(cn.rongcloud.im.R.layout.base_url_unused, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.me_activity_protocol_info;
    }
}
