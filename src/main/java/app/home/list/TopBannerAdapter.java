/*
 * Banner pager adapter that inflates one image page per TopBannerBean and loads the picture with a
 * default placeholder. It then attaches a BannerClickListener to the image. The listener field is
 * typed by an empty interface and is only tested for null when a page is tapped.
 */
package app.home.list;

import app.attrs.AppUtils;
import app.base.view.DpUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.home.TopBannerBean;

import java.util.List;

public class TopBannerAdapter extends com.youth.banner.adapter.BannerAdapter {


    /**
     * Null by default, which leaves every banner tap inert in BannerClickListener.
     */
    public TopBannerListener listener;

    public TopBannerAdapter(List<TopBannerBean> datas) {
        super(datas);
    }


    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        View view = DpUtil.inflate(parent, R.layout.home_list_fragment_head_banner_item);
        return new TopBannerHolder(view);
    }

    @Override
    public void onBindView(Object holderObject, Object data, int position, int size) {
        TopBannerHolder holder = (TopBannerHolder) holderObject;
        TopBannerBean topBanner = (TopBannerBean) data;
        AppUtils.loadImageWithPlaceholder(holder.image.getContext(),
                holder.image, topBanner.getPicUrl(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        // A fresh listener on each bind means a reused holder opens the link of the bean it now
        // shows.
        holder.image.setOnClickListener(new BannerClickListener(this, topBanner));
    }

    public class TopBannerHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TopBannerHolder(View view) {
            super(view);
            // The image view is found once per holder and reused by every later bind.
            image = view.findViewById(cn.rongcloud.im.R.id.image_bg);
        }
    }

    public interface TopBannerListener {
    }
}
