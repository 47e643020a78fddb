/*
 * Updates the home title bar from the public header. Head type 1 shows a logo, head type 3 shows
 * text, and the font color sets the status bar and menu icon colors. Nothing happens when the
 * payload or its org header is null.
 */
package app.enterprise.join;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.PublicHeader;

import app.attrs.AppUtils;
import app.home.enterprise.EnterpriseHomeFragment;

public class PublicHeadFootObserver implements Observer {
    public final HomePresenter presenter;

    public PublicHeadFootObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        PublicHeadFootBean publicHeadFootBean = (PublicHeadFootBean) o;
        if (publicHeadFootBean == null) {
            return;
        }
        PublicHeader publicHeader = publicHeadFootBean.getOrgHeader();
        if (publicHeader == null) {
            return;
        }
        // Head types other than 1 and 3 leave the title area as it is.
        if (1 == publicHeader.getHeadType()) {
            // 公共的logo
            presenter.binding.updateTitleVisibility(true);
            String refresh = publicHeader.getPicturePath();
            // An empty picture path leaves the current image in place.
            if (!TextUtils.isEmpty(refresh)) {
                ImageView mainTitleImageV = presenter.binding.mainTitleImage;
                if (mainTitleImageV != null) {
                    AppUtils.loadImageWithPlaceholder(AppUtils.sAppContext, mainTitleImageV, refresh, R.mipmap.public_org_default_head);
                }
            }
        } else if (3 == publicHeader.getHeadType()) {
            presenter.binding.updateTitleVisibility(false);
            String content = publicHeader.getHeadContent();
            TextView publicTitle = presenter.binding.publicTitle;
            publicTitle.setText(content);
        }
        if (!TextUtils.isEmpty(publicHeader.getFontColor())) {
            EnterpriseHomeFragment binding = presenter.binding;
            String fontColor = publicHeader.getFontColor();
            // Font color "0" means dark status bar text and a black menu icon; any other non-empty
            // value gives light text and a white icon. An empty value skips this whole block, so
            // the menu click listeners are not attached either.
            binding.darkFont = "0".equals(fontColor);
            ImmersionBar.with(binding).statusBarDarkFont(binding.darkFont).navigationBarColor(R.color.windowBackground).init();
            binding.menuIcon.setImageTintList(ColorStateList.valueOf(binding.darkFont ? Color.BLACK : Color.WHITE));
            binding.menuIcon.setOnClickListener(binding);
            binding.menuLayout.setOnClickListener(binding);
        }
    }
}
