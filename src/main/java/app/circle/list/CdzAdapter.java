/*
 * Renders one feed row of collect, like and comment counts and turns taps on the four action views
 * into ActionListener calls. Each accepted tap stores the row position in a shared field before
 * forwarding, and updateCollect and updateZan later reuse that position, so they must follow a
 * click on the same row. Both updaters change the item, post it on the "CDZ" LiveEventBus channel
 * and redraw the row; refreshItem instead locates the row by id.
 */
package app.circle.list;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.CdzBean;

/**
 * Binds CdzBean rows. The four action views' ids are passed to addChildClickViewIds() here,
 * and clicks on them are routed through onChildClick() below.
 */
public class CdzAdapter extends QuickItemBinder<CdzBean> {

    /**
     * With no listener set, taps are still debounced and recorded but nothing else happens.
     */
    public ActionListener listener;

    /**
     * 位置
     */
    public int position;

    public CdzAdapter() {
        addChildClickViewIds(R.id.tv_collect);
        addChildClickViewIds(R.id.tv_discuss);
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.tv_share);
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_s_p_d_f_interval;
    }


    @Override
    public void convert(BaseViewHolder helper, CdzBean item) {
        //收藏数为空或为0时显示默认文字
        String collection = item.getCollectionNumber();
        // A count of "0", null or empty shows the localized collect label instead of a number.
        if ("0".equals(collection) || TextUtils.isEmpty(collection)) {
            collection = com.xuexiang.xui.utils.ResUtils.getString(R.string.collect);
        }
        helper.setText(R.id.tv_collect, collection)
                .setText(R.id.tv_like, AppUtils.emptyIfZero(item.getZanNumber()))
                .setText(R.id.tv_discuss, AppUtils.defaultComment(item.getDiscussNumber()));
        // Selection drives the highlighted icon: collect uses AppUtils.isZero on the flag, like
        // uses AppUtils.isZeroValue.
        helper.getView(R.id.tv_collect).setSelected(AppUtils.isZero(item.getCollection()));
        helper.getView(R.id.tv_like).setSelected(AppUtils.isZeroValue(item.getZan()));
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, CdzBean data, int position) {
        // Fast repeated taps are dropped before anything, including the stored position, changes.
        if (!CommonUtils.isFastClick()) {
            this.position = position;
            int i = view.getId();
            if (listener != null) {
                if (i == R.id.tv_collect) {
                    // Type 0 marks a collect tap and type 1 a like tap for the shared callback.
                    listener.onCollectOrLikeClick(data, 0);
                } else if (i == R.id.tv_like) {
                    listener.onCollectOrLikeClick(data, 1);
                } else if (i == R.id.tv_discuss) {
                    listener.onDiscussClick(data);
                } else if (i == R.id.tv_share) {
                    listener.onShareClick(data);
                }
            }
        }
    }

    public void refreshItem(CdzBean itemData) {
        String id = itemData.getId();
        int position = -1;
        // Linear scan over the adapter data that skips entries of other types; the first bean with
        // the same id wins.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) instanceof CdzBean) {
                CdzBean dataAreaBean = (CdzBean) getData().get(i);
                if (dataAreaBean.getId().equals(id)) {
                    position = i;
                    break;
                }
            }
        }
        // An id not in the list leaves the adapter unchanged.
        if (position < 0) return;
        getAdapter().setData(position, itemData);
    }

    public void updateCollect(CdzBean itemData, String number, String collection) {
        itemData.setCollectionNumber(number);
        itemData.setCollection(collection);
        LiveEventBus.get("CDZ").post(itemData);
        // Redraws at the position stored by the last accepted click, not at itemData's own index.
        getAdapter().setData(position, itemData);
    }


    public void updateZan(CdzBean itemData, String number, String zan) {
        try {
            // Example: zanNumber "5" becomes "6" when isZeroValue(zan) holds and "4" otherwise.
            if (AppUtils.isZeroValue(zan)) {
                number = String.valueOf(Integer.valueOf(itemData.getZanNumber()) + 1);
            } else {
                number = String.valueOf(Integer.valueOf(itemData.getZanNumber()) - 1);
            }
        } catch (Exception e) {
            //点赞数不是数字时沿用传入的number
        }
        // If the stored count was not an integer, the caller's number is used unchanged.
        itemData.setZanNumber(number);
        itemData.setZan(zan);
        LiveEventBus.get("CDZ").post(itemData);
        getAdapter().setData(position, itemData);
    }


    public interface ActionListener {
        void onCollectOrLikeClick(CdzBean cdzBean, int type);

        void onDiscussClick(CdzBean cdzBean);

        void onShareClick(CdzBean cdzBean);
    }
}
