/*
 * Binds the collect, like and discuss counters of a CdzBean row and relays taps on collect, like,
 * discuss and share to a CdzListener, dropping rapid repeat taps. A click records its adapter
 * position. The caller later reports the result through upCollect or upLike, which update the
 * bean, post it on the "CDZ" LiveEventBus channel and replace the item at that stored position.
 * upItem instead locates the item by id.
 */
package com.garrario.module_base.adapter.interflow;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.pure.FastClickUtil;

import org.jetbrains.annotations.NotNull;

public class CdzItemBinder extends QuickItemBinder<CdzBean> {
    private CdzListener mClickListener;
    /**
     * Position of the last accepted child click; upCollect and upLike write back to this slot, so
     * they assume the update belongs to the most recently clicked row.
     */
    private int mCurrentPosition;

    public CdzItemBinder() {
        addChildClickViewIds(R.id.tv_collect);
        addChildClickViewIds(R.id.tv_discuss);
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.tv_share);
    }

    /**
     * Linear scan of the adapter data for a CdzBean whose id matches; items of other types are
     * skipped, and -1 is returned when nothing matches.
     */
    private int getDataPostion(String newsId) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) instanceof CdzBean && ((CdzBean) getData().get(i)).getId().equals(newsId)) {
                return i;
            }
        }
        return -1;
    }

    private void postCdz(CdzBean bean) {
        if (bean != null) {
            LiveEventBus.get("CDZ").post(bean);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CdzBean data) {
        holder.setText(R.id.tv_collect, CdzUtil.getCollectNumber(data.getCollectionNumber()))
                .setText(R.id.tv_like, CdzUtil.getZanNumber(data.getZanNumber()))
                .setText(R.id.tv_discuss, CdzUtil.getDiscussNumber(data.getDiscussNumber()));
        // The selected state drives the highlighted look of the collect and like views.
        holder.getView(R.id.tv_collect).setSelected(CdzUtil.getCollectSelect(data.getCollection()));
        holder.getView(R.id.tv_like).setSelected(CdzUtil.getZanSelect(data.getZan()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_s_p_d_f_interval;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, CdzBean data, int position) {
        super.onChildClick(holder, view, data, position);
        // Fast repeat taps are dropped before the position is stored, so an ignored tap cannot
        // change which row a later update targets.
        if (FastClickUtil.isFastClick()) return;
        mCurrentPosition = position;
        int id = view.getId();
        if (mClickListener != null) {
            if (id == R.id.tv_collect) {
                // The second argument tells the listener which action was tapped: 0 for collect, 1
                // for like.
                mClickListener.collectLikeClick(data, 0);
            } else if (id == R.id.tv_like) {
                mClickListener.collectLikeClick(data, 1);
            } else if (id == R.id.tv_discuss) {
                mClickListener.discussClick(data);
            } else if (id == R.id.tv_share) {
                mClickListener.shareClick(data);
            }
        }
    }

    public CdzItemBinder setClickListener(CdzListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public void upCollect(CdzBean mBean, String collectNumber, String collection) {
        mBean.setCollectionNumber(collectNumber);
        mBean.setCollection(collection);
        postCdz(mBean);
        getAdapter().setData(mCurrentPosition, mBean);
    }

    public void upItem(CdzBean mBean, int code) {
        int dataPostion = getDataPostion(mBean.getId());
        // Beans whose id is not in the list are ignored.
        if (dataPostion < 0) return;
        getAdapter().setData(dataPostion, mBean);
    }

    public void upLike(CdzBean mBean, String zanNumer, String zan) {
        String zanNumber;
        // Recomputes the count from the bean's current value: with "5" and a selected like the
        // result is "6", and unselected gives "4"; if the stored value is not an integer, the
        // passed zanNumer is used instead.
        try {
            zanNumber = String.valueOf(
                    CdzUtil.getZanSelect(zan) ? Integer.valueOf(mBean.getZanNumber()) + 1 :
                            Integer.valueOf(mBean.getZanNumber()) - 1);
        } catch (Exception e) {
            zanNumber = zanNumer;
        }
        mBean.setZanNumber(zanNumber);
        mBean.setZan(zan);
        postCdz(mBean);
        getAdapter().setData(mCurrentPosition, mBean);
    }

    public interface CdzListener {
        void collectLikeClick(CdzBean mBean, int mZanOrCollect);

        void discussClick(CdzBean mBean);

        void shareClick(CdzBean mBean);
    }
}
