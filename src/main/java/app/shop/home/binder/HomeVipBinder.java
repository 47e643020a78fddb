/*
 * Binds the VIP member card: a title, an image, a four-column menu grid and a join button. convert
 * applies optional text colours and a background from style and builds a new VipMenuAdapter over
 * the member's menus. It hands taps to VipMenuClickListener and VipEnterClickListener. Both read
 * this binder's listener field at tap time, so a listener assigned after binding still takes
 * effect.
 */
package app.shop.home.binder;

import app.util.outline.generated.OutlineSupport;
import app.log.Logger2;
import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.SectionItemDecoration;
import app.shop.adapter.VipMenuAdapter;
import app.shop.sku.ShopUtils;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;

public class HomeVipBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {
    public OnVipMenuClickListener listener;
    public BaseStyleBean style;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HomeVipMemberBean member = (HomeVipMemberBean) item;
        ShopUtils.setFullSpan(helper.itemView);
        if (style != null) {
            OutlineSupport.setTextColorFromBean(style, helper, R.id.vip_title);
            OutlineSupport.setTextColorFromBean(style, helper, R.id.btn_enter);
        }
        helper.setText(R.id.vip_title, member.getTitle());
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.vip_img),
                member.getImage(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // With four columns, eight menus fill two rows and five spill one item onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        VipMenuAdapter adapter = new VipMenuAdapter(member.getMenus());
        //item间间距
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SectionItemDecoration(15, 15, 18, 18));
        }
        recyclerView.setAdapter(adapter);
        adapter.style = style;
        // The listener captures this bind's member, so positions refer to the same menu list the
        // adapter shows.
        adapter.setOnItemChildClickListener(new VipMenuClickListener(this, member));
        //去开通会员
        helper.getView(R.id.btn_enter).setOnClickListener(new VipEnterClickListener(this));

        // Logs the style on every bind, including when it is null.
        Logger2.log("mMemberStyle:::::::::::::::" + style);
        if (style != null && style.isBackground()) {
            Logger2.log("mMemberStyle.isBackground():::::::::::::::" + style.isBackground());
            ViewBackgroundHelper.loadBackgroundImage(helper.getView(R.id.ll_vip), style.getBackground());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_vip_member;
    }

    public interface OnVipMenuClickListener {
        void onMemberMenuClick(HomeVipMemberBean.VipMenu menu);
    }
}
