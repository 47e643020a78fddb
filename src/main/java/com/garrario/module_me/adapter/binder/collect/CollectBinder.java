/*
 * Binds one saved favourite into a me_item_binder_collect list row. convert shows a full-width
 * cover image only when an image URL exists. It builds a source line from the JSON in the item's
 * content plus its creation time, hides the divider under the last row and sets the title.
 * Visibility and text are set in every branch because a recycled holder keeps whatever the
 * previous item set.
 */
package com.garrario.module_me.adapter.binder.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.CollectBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   :我的收藏布局适配器
 * </pre>
 */

public class CollectBinder extends QuickItemBinder<CollectBean> {


    @Override
    public void convert(@NotNull BaseViewHolder holder, CollectBean data) {
      if(data.getImage()!=null && !data.getImage().equals("")){
          ImageView imageView = holder.getView(R.id.iv_collect_image);

          imageView.setVisibility(View.VISIBLE);

          LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数
          linearParams.width = Constants.myDeviceWith-DensityUtils.dp2px(0); // 控件的宽设为屏幕宽度
          // Height keeps a 345:160 ratio over the width less 30dp; a 1080 px width at density 3
          // gives (1080 - 90) * 160 / 345 = 459 px after integer division.
          linearParams.height = (linearParams.width-DensityUtils.dp2px(30))*160/345;  // 控件的高
          imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView

          PhotoUtil.loadBgDefaultImg(imageView,data.getImage());
        } else {
            ImageView imageView = holder.getView(R.id.iv_collect_image);
            imageView.setVisibility(View.GONE);
          }

        TextView tv_did_source = holder.getView(R.id.tv_date_source);
        String content = data.getContent();
        if(content!=null && !content.equals("")){
            try {
                JSONObject jsonObject = new JSONObject(content);
                // Missing keys yield "" and 0, so content {"commentNum":5} shows "5评论  " plus the
                // time, and adding origin "A" puts "A  " in front.
                String para_desc = jsonObject.optString("origin");
                int commentNum = jsonObject.optInt("commentNum");
                if(para_desc!=null && !para_desc.equals("")){
                    tv_did_source.setText(para_desc+"  "+commentNum+"评论  "+data.getCreateTime());
                } else {
                    tv_did_source.setText(commentNum+"评论  "+data.getCreateTime());
                }
            } catch (JSONException e) {
                // Content that is not a valid JSON object falls back to showing only the creation
                // time.
                e.printStackTrace();
                tv_did_source.setText(data.getCreateTime());
            }
        } else {
            tv_did_source.setText(data.getCreateTime());
        }
        int position = holder.getAdapterPosition();
        // The divider shows under every row except the last one in the adapter's data.
        holder.getView(R.id.mes_collect_line).setVisibility(position==getAdapter().getData().size()-1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_collect_title,data.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_binder_collect;
    }
}
