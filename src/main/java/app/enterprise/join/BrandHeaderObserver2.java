/*
 * Receives the brand header-and-footer bean, caches it as JSON in shared preferences, and turns it
 * into fragment events. A type-3 header with content becomes a title text event. Any other header
 * becomes a picture path event, or an empty path when there is no picture. Header background and
 * brand style events follow when those parts are present.
 */
package app.enterprise.join;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.Header;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import app.util.AppUtils;

public class BrandHeaderObserver2 implements Observer {
    public final BrandFragmentPresenter presenter;

    public BrandHeaderObserver2(BrandFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        BrandPublicHeadFootBean bean = (BrandPublicHeadFootBean) o;
        // A null bean stores an empty string, so an earlier cached value is overwritten rather
        // than kept.
        SPUtils.getInstance().put(
                "public_header_and_footer", bean == null ? "" : GsonUtils.toJson(bean));
        // A null bean posts only the clearing event. A null header also skips the background
        // event, but a non-null style is still posted below.
        if (bean == null) {
            BrandFragmentPresenter.clearHeadPicture(presenter);
        } else {
            Header header = bean.getHeader();
            if (header == null) {
                BrandFragmentPresenter.clearHeadPicture(presenter);
            } else {
                //如果是文本类的头部
                if (header.getHeadType() == 3 && !TextUtils.isEmpty(header.getHeadContent())) {
                    String title = header.getHeadContent();
                    presenter.view.postEvent("event_key_update_head_text", title);
                } else {
                    String picPath = header.getPicturePath();
                    if (!TextUtils.isEmpty(picPath))
                        presenter.view.postEvent("EVENT_KEY_UPDATE_HEAD_PIC", picPath);
                    else BrandFragmentPresenter.clearHeadPicture(presenter);
                }
                // Posted for every non-null header, whether text or picture, with the whole Header
                // object as its payload.
                presenter.view.postEvent("event_key_update_head_bg", header);
            }
            BrandPublicHeadFootBean.BrandStyleBean style = bean.getStyle();
            if (style != null) {
                presenter.view.postEvent("EVENT_KEY_UPDATE_BRAND_STYLE", style);
            }
        }
    }
}
