/*
 * Binds shop-domain brand entries as cells of a three-column grid, using the same position-based
 * margins and padding as the brand binder. In cart mode it also puts a badge on each cell that
 * follows a live cart count. The count comes from a PublishFileViewModel tied to the top activity
 * and keyed by shop domain and brand id. Each cell keeps its LiveData, observer and badge in the
 * frame view's tag, so a recycled view drops its old observer before a new one is added.
 */
package com.garrario.module_me.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.QBadgeView;

public class ShopOrderAdapter extends BaseQuickAdapter<IpDomainBean, BaseViewHolder> {

    /**
     * False by default, so badges are set up only after setIsCart(true) and only for rows bound
     * after that call.
     */
    private boolean isCart;

    public ShopOrderAdapter() {
        super(R.layout.me_list_shop_order);
    }

    /**
     * Creates one badge bound to the given view, placed at the top-end corner with offsets of 3
     * and padding of 2 and with the shadow turned off.
     */
    private QBadgeView generateBadgeView(View view) {
        QBadgeView badgeView = new QBadgeView(view.getContext());
        badgeView.bindTarget(view);
        badgeView.setBadgePadding(2, true);
        badgeView.setShowShadow(false);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setGravityOffset(3, 3, true);
        return badgeView;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, IpDomainBean domainBean) {
        //          品牌列表
        final ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        PhotoUtil.loadBgDefaultImg((ImageView) baseViewHolder.getView(R.id.iv_icon), domainBean.getBrandLogo(), R.mipmap.ic_default_company);

        //第一行距离黑色线的距离
        final int firstTopHeightBar = DensityUtils.dp2px(20);
        //第二，三行距离黑色线的距离
        final int topHeightBar = DensityUtils.dp2px(17);
        //imageView长宽
        final int imgWidth = (Constants.myDeviceWith - DensityUtils.dp2px(60)) / 3;
        // Images are square; the width is the device width minus 60dp, split three ways.
        final int imgHeight = (Constants.myDeviceWith - DensityUtils.dp2px(60)) / 3;
        //左右位置 0居左，1居中，2居右
        final int position = baseViewHolder.getAdapterPosition();
        LinearLayout order_brand_item_lin = (LinearLayout) baseViewHolder.getView(R.id.order_brand_item_lin);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Constants.myDeviceWith / 3, RecyclerView.LayoutParams.WRAP_CONTENT);
        order_brand_item_lin.setLayoutParams(layoutParams);

        //品牌Reyclerview  imgWidth设置为Viewwith宽
        iv_icon.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgHeight));
        //内部控件设置topHeight和左边高度
        LinearLayout collect_item_stroke = (LinearLayout) baseViewHolder.getView(R.id.collect_item_stroke);
        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(imgWidth + DensityUtils.dp2px(1), imgHeight + DensityUtils.dp2px(1));
        // Positions 0 to 2 get a 20dp top margin and later rows get 17dp, and the column comes
        // from position % 3.
        if (position == 0 || position == 1 || position == 2) {
            lp_img.topMargin = firstTopHeightBar;
        } else {
            lp_img.topMargin = topHeightBar;
        }

        if (position % 3 == 0)
            lp_img.leftMargin = DensityUtils.dp2px(19);
        else if (position % 3 == 1)
            lp_img.leftMargin = DensityUtils.dp2px(9);
        else
            lp_img.leftMargin = DensityUtils.dp2px(0);

        collect_item_stroke.setLayoutParams(lp_img);
        TextView brand_name = baseViewHolder.getView(R.id.tv_brand_name);
        brand_name.setPadding(position % 3 == 0 ? DensityUtils.dp2px(20) : DensityUtils.dp2px(0), 0, position % 3 == 0 || position % 3 == 1 ? DensityUtils.dp2px(0) : DensityUtils.dp2px(20), 0);
        // Unlike the brand binder, the name is set as it is, with no empty-string check.
        brand_name.setText(domainBean.getBrandName());

        if (isCart) {
            // The tag array has three slots: 0 holds the LiveData, 1 its observer and 2 the badge.
            // A view without such a tag gets a new empty array.
            Object[] bound = collect_item_stroke.getTag() instanceof Object[] ? (Object[]) collect_item_stroke.getTag() : new Object[3];
            // Detaching the previous observer stops a recycled cell from following an earlier
            // brand's count.
            if (bound[0] != null) {
                ((LiveData<Integer>) bound[0]).removeObserver((Observer<Integer>) bound[1]);
            }
            // The badge is created once per view and reused on every later bind.
            if (bound[2] == null) {
                bound[2] = generateBadgeView(collect_item_stroke);
            }
            final QBadgeView badgeView = (QBadgeView) bound[2];
            // Clears the number from the previous binding until the new LiveData delivers its own.
            badgeView.setBadgeNumber(0);
            // The tag is stored before slots 0 and 1 are filled. Because the tag is the same
            // array, the next bind still sees those values.
            collect_item_stroke.setTag(bound);
            // The top activity must be a FragmentActivity for this cast, and it both scopes the
            // view model and owns the observer below.
            bound[0] = PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity())
                    .getCartCnt(domainBean.getShopDomain(), domainBean.getBrandId());
            // The observer captures this view's badge directly.
            bound[1] = new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            // Every count change sets that number on the image frame's single
                            // badge.
                            badgeView.setBadgeNumber(integer);
                        }
                    };
            ((LiveData<Integer>) bound[0]).observe((FragmentActivity) ActivityUtils.getTopActivity(), (Observer<Integer>) bound[1]);
        }
    }

    /**
     * Returns this so calls can be chained, and changing the flag does not rebind rows already
     * shown.
     */
    public ShopOrderAdapter setIsCart(boolean cart) {
        isCart = cart;
        return this;
    }
}
