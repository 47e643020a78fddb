/*
 * Draws the shop home title from the mall header of a head/foot response. Header type 3 is the
 * text case: the header content and its parsed font color go into the fragment's text title, and
 * the image title is hidden. Any other type shows the image title and loads the header's picture
 * path into it with Glide. A null response or a missing mall header leaves the view unchanged.
 */
package app.shop.cart;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.PublicHeader;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.nearby.shop.ShopHomeFragment;

public class MallHeaderObserver implements Observer<PublicHeadFootBean> {
    public final ShopHomePresenter presenter;

    public MallHeaderObserver(ShopHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(PublicHeadFootBean footBeanResponse) {
        if (footBeanResponse != null) {
            PublicHeader mallHeader = footBeanResponse.getMallHeader();
            if (mallHeader != null) {
                if (3 == mallHeader.getHeadType()) {
                    ShopHomeFragment homeView = presenter.homeView;
                    homeView.tvTitle.setText(mallHeader.getHeadContent());
                    homeView.tvTitle.setTextColor(ViewBackgroundHelper.parseColor(mallHeader.getFontColor()));
                    presenter.homeView.setImageTitleVisible(false);
                } else {
                    presenter.homeView.setImageTitleVisible(true);
                    // With the application context, the Glide load is not bound to the fragment's
                    // lifecycle.
                    Context context = AppUtils.sAppContext;
                    ImageView titleImgView = presenter.homeView.titleImgView;
                    String picturePath = footBeanResponse.getMallHeader().getPicturePath();
                    com.bumptech.glide.Glide.with(context).load(picturePath).into(titleImgView);
                }
            }
        }
    }
}
