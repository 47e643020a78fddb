/*
 * Banner adapter for BannerBean items. It inflates one image layout per page and loads each bean's
 * picture URL into that page, with a default image as the placeholder.
 */
package app.ui.home.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.banner.BannerBean;

import java.util.List;

import app.attrs.AppUtils;

public class BannerImageAdapter extends com.youth.banner.adapter.BannerAdapter {

    public BannerImageAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Wraps the inflated common banner item in a holder that caches its image view.
        return new BannerImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.common_banner_item));
    }

    @Override
    public void onBindView(Object holderObject, Object dataObject, int position, int size) {
        BannerImageHolder holder = (BannerImageHolder) holderObject;
        BannerBean data = (BannerBean) dataObject;
        // Uses the image view's own context and shows the default background while the URL loads.
        AppUtils.loadImageWithPlaceholder(holder.imageView.getContext(), holder.imageView, data.getPicUrl(), R.mipmap.bg_default_new_origin);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(View view) {
            super(view);
            // Looked up once here so each bind can reuse it.
            this.imageView = view.findViewById(R.id.image_bg);
        }
    }

}
