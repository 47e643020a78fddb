/*
 * Binds product cells in a two-column footprint/collect list and keeps the selection state for a
 * delete mode. convert sizes each cell from the device width and draws its checkbox from
 * mBooleanArray, keyed by position. onChildClick either toggles that mark or opens the product.
 * getCheckedList, remove, removeAll, removeAllCheck and upDateAllCheck read and reset the marks.
 * showDelete or upDateAllCheck must run before marks exist, and any removal clears them because
 * positions shift.
 */
package com.garrario.module_shop.adapter.binder;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecordCollectItemBinder extends QuickItemBinder<FootprintCollectListBean> {
    /**
     * Delete mode shows the checkboxes and makes cell taps toggle selection instead of opening the
     * product.
     */
    private boolean isShowDelete = false;
    /**
     * Set only by upDateAllCheck; any manual toggle, showDelete or removeAllCheck resets it to
     * false. While true, removeAllCheck drops the whole list.
     */
    private boolean isAllCheck = false;
    /**
     * Selection marks keyed by position in the adapter's data list; keys never set read as false.
     */
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();
    /**
     * Must be set through setmCallback before an off-shelf item can be tapped outside delete mode,
     * since onChildClick calls it without a check.
     */
    private IChildClickCallback mCallback;

    public RecordCollectItemBinder() {
        // Registers the cell container as a child click target, so taps arrive in onChildClick
        // with the row's data and position.
        addChildClickViewIds(R.id.layout_shop);
    }

    public boolean isAllCheck() {
        return isAllCheck;
    }

    public void setmCallback(IChildClickCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_record_collect;
    }

    /**
     * Any goodsType other than 1 counts as still on sale.
     */
    private boolean isOutOfSellDate(FootprintCollectListBean listBean) {
        //1 下架 0 正常
        return 1 == listBean.getGoodsType();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FootprintCollectListBean item) {
        int adapterPosition = holder.getAdapterPosition();
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout_shop);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Constants.myDeviceWith / 2 - DensityUtils.dp2px(2), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Column follows the parity of the adapter position, which counts every row type. Even
        // positions get 20dp left and 2dp right; odd positions get the reverse, so the outer edges
        // carry the wide margin.
        layoutParams.leftMargin = adapterPosition % 2 == 0 ? DensityUtils.dp2px(20) : DensityUtils.dp2px(2);
        layoutParams.rightMargin = adapterPosition % 2 == 1 ? DensityUtils.dp2px(20) : DensityUtils.dp2px(2);
        layout.setLayoutParams(layoutParams);
        RadiusImageView icShopImg = (RadiusImageView) holder.getView(R.id.ic_shop_img);
        //布局调整
        int width = Constants.myDeviceWith / 2 - DensityUtils.dp2px(2) - DensityUtils.dp2px(20);
        //卡片宽高比例 b/a
        int a = 17;
        int b = 23;

        // Image height keeps a 23:17 height-to-width ratio on the reduced width, using integer
        // division. For the example, 474*23/17 = 10902/17, truncated to 641px, while the image
        // itself spans the full 534px cell width.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(Constants.myDeviceWith / 2 - DensityUtils.dp2px(2), width * b / a);
        // The params object was already handed to the cell above; the top margin takes effect on
        // the cell's next layout pass.
        layoutParams.topMargin = DensityUtils.dp2px(15);
        icShopImg.setLayoutParams(layoutParams2);
        PhotoUtil.loadBgDefaultImg(((ImageView) holder.getView(R.id.ic_shop_img)), item.getProductImg(), R.mipmap.bg_default_new_origin);

        holder.setText(R.id.tv_shop_describe, item.getProductName());
        StringUtil.price(((TextView) holder.getView(R.id.tv_shop_price)), item.getPrice());
        TextView checkBox = (TextView) holder.getView(R.id.checkbox);
        // Checkboxes are visible only in delete mode.
        holder.setGone(R.id.checkbox, !isShowDelete);
        String storeName = item.getStoreName();
        // A null or empty store name hides the label entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(storeName)) {
            holder.setGone(R.id.tv_shop_name, true);
        } else {
            holder.setVisible(R.id.tv_shop_name, true);
            holder.setText(R.id.tv_shop_name, storeName);
        }

        // A position with no mark reads as false, so new rows start unchecked.
        checkBox.setSelected(mBooleanArray.get(adapterPosition));


        // 渲染已经下架了

        //判断商品是否下架了
        if (isOutOfSellDate(item)) {
            View viewById = holder.getView(R.id.iv_collect_cover);
            viewById.setVisibility(View.VISIBLE);
            holder.getView(R.id.textView_under_stock).setVisibility(View.VISIBLE);

        } else {
            View viewById = holder.getView(R.id.iv_collect_cover);
            viewById.setVisibility(View.GONE);
            holder.getView(R.id.textView_under_stock).setVisibility(View.GONE);
        }

    }


    /**
     * Walks only the stored marks, not the whole list, and keeps those whose value is true. Each
     * key is used as an index into getData(), so the marks must still match current positions. A
     * removal without clearing would make them point at the wrong rows.
     */
    public List<FootprintCollectListBean> getCheckedList() {
        List<FootprintCollectListBean> deleteList = new ArrayList<>();
        for (int i = 0; i < mBooleanArray.size(); i++) {
            if (mBooleanArray.valueAt(i)) {
                //boolean true ==已经选中
                int key = mBooleanArray.keyAt(i);
                FootprintCollectListBean footprintCollectListBean = (FootprintCollectListBean) getData().get(key);
                deleteList.add(footprintCollectListBean);
            }
        }

        return deleteList;
    }

    /**
     * Entering or leaving delete mode starts from an empty selection. A full redraw is needed so
     * that convert shows or hides every checkbox.
     */
    public void showDelete(boolean isShow) {
        isShowDelete = isShow;
        isAllCheck = false;
        mBooleanArray.clear();
        getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, FootprintCollectListBean data, int position) {
        super.onChildClick(holder, view, data, position);
        if (view.getId() == R.id.layout_shop) {
            // Any manual toggle clears the all-check flag, even when it selects the last unchecked
            // item, so removeAllCheck then removes item by item. The checkbox view is updated
            // directly here, so no redraw is needed.
            if (isShowDelete) {
                boolean isLocalCheck = mBooleanArray.get(position);
                isAllCheck = false;
                View viewById = holder.getView(R.id.checkbox);
                viewById.setSelected(!isLocalCheck);
                mBooleanArray.put(position, !isLocalCheck);
            } else {
                if (isOutOfSellDate(data)) {
                    //商品已下架
                    mCallback.onClickOutDateGood(data.getStoreId());
                } else {
                    // Builds the shared ShopParam from the store ID and the product ID as a
                    // string, then routes to the product detail page.
                    ShopParam param = ShopParameterUtil.getShopParam();
                    param.setStoreId(data.getStoreId());
                    param.setId(String.valueOf(data.getProductId()));
                    RouterUtil.navShopDetail("/shop/details", param);
                }

            }
        }
    }

    /**
     * Marks are cleared first because each removal shifts the positions they are keyed by. Items
     * are removed one at a time by value.
     */
    public void remove(List<FootprintCollectListBean> deleteList) {
        mBooleanArray.clear();

        for (int i = 0; i < deleteList.size(); i++) {
            getAdapter().remove(deleteList.get(i));
        }

    }

    public void removeAll() {
        mBooleanArray.clear();

        // Empties the adapter's data and drops every row along with all selection marks.
        getAdapter().setList(null);

    }

    /**
     * When the isAllCheck field is true the whole list is dropped; otherwise only the listed items
     * are removed. Selections and the all-check flag are cleared.
     */
    public void removeAllCheck(List<FootprintCollectListBean> deleteList) {
        mBooleanArray.clear();

        if (isAllCheck) {
            getAdapter().setList(null);
        } else {
            for (int i = 0; i < deleteList.size(); i++) {
                getAdapter().remove(deleteList.get(i));
            }
        }
        isAllCheck = false;

    }

    /**
     * Only FootprintCollectListBean positions are marked, so rows of other types such as day
     * headers never reach getCheckedList. The isAllCheck field takes the given value.
     */
    public void upDateAllCheck(boolean isAllCheck) {
        this.isAllCheck = isAllCheck;
        mBooleanArray.clear();
        List<Object> data = getData();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FootprintCollectListBean) {
                mBooleanArray.put(i, isAllCheck);
            }
        }
        // Redraws every row so that convert copies the new marks into each visible checkbox.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Receives the store ID when an off-shelf item is tapped outside delete mode.
     */
    public interface IChildClickCallback {
        void onClickOutDateGood(String storeId);
    }


}
