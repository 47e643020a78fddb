/*
 * Groups marker subclasses of CommonItemBean for the product detail list. None of them adds
 * members; they exist so that the title, comment, product info and rich-text rows can be told
 * apart by class, even where two share a payload type such as String.
 */
package com.garrario.module_shop.adapter.binder;

import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.detail.PmsProductConsult;

public class ProductDetailType {




     public static class ProductDetialTitle extends CommonItemBean<String> {

     }



    public static class ProductComment extends CommonItemBean<PmsProductConsult> {


    }

    public static class ProductInfo extends CommonItemBean<ProductDetailBean> {

    }


    public static class ProductRichTextInfo extends CommonItemBean<String> {

    }



}
