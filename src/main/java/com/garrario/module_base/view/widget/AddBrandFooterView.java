/*
 * Builds a brand footer view by inflating base_foot_view, putting the organization and brand names
 * from the shared Constants into its two text views and loading the brand logo bitmap with Glide
 * into the image view.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrario.module_base.R;
import com.garrario.module_base.constant.Constants;

public class AddBrandFooterView {


    public View addFooterView(Context context){
        // Inflated without a parent, so the caller has to attach the returned view itself.
        View footerView = LayoutInflater.from(context).inflate(R.layout.base_foot_view, null, false);
        ImageView iv_logo = footerView.findViewById(R.id.iv_logo);
        TextView tv_content1 = footerView.findViewById(R.id.tv_content1);
        TextView tv_content2 = footerView.findViewById(R.id.tv_content2);
        // An empty or null name leaves the layout's own text in place.
        if (!TextUtils.isEmpty(Constants.organName))
            tv_content1.setText(Constants.organName);
        if (!TextUtils.isEmpty(Constants.brandName))
            tv_content2.setText(Constants.brandName);
        ((RequestBuilder) Glide.with(context).asBitmap().load(Constants.brandLogo).placeholder(R.mipmap.bg_default_new_origin)).into(iv_logo);
        return footerView;
    }
}
