/*
 * Stateless static helpers for shop screens. One turns a SKU spec JSON into a comma-separated
 * label, trimming each value with trimSpecSuffix. One builds a placeholder category tree, one
 * makes a staggered-grid item span every column, and one copies a home topic bean into a topic
 * detail bean. No fields are shared between them.
 */
package app.shop.sku;

import app.resource.util.ResourceUtils;
import app.common.JsonUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.widget.DisplayUtils;

import cn.rongcloud.im.R;

import com.garrario.module_shop.entity.HomeTopicProductBean;
import com.garrario.module_shop.entity.TopicDetailProductBean;
import com.garrario.module_shop.entity.detail.SkuStockBean;
import com.garrario.module_shop.entity.home.CategoryBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.TopicDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ShopUtils {
    /**
     * Keeps only the text before the first "-#": "Red-#12" gives "Red", and "Red" comes back
     * unchanged. text must not be null, because contains is called on it.
     */
    public static String trimSpecSuffix(String text) {
        if (text.contains("-#")) {
            text = text.split("-#")[0];
        }
        return text;
    }

    /**
     * Returns one parent category with four children; each child has id "-1", and all the names
     * come from string resources.
     */
    public static List<CategoryBean> createDefaultCategories() {
        ArrayList<CategoryBean> categories = new ArrayList<>();
        // The loop runs once, so the result always holds exactly one top-level category.
        for (int i = 0; i < 1; i++) {
            CategoryBean bean = new CategoryBean();
            Context appContext = DisplayUtils.appContext;
            bean.setName(ResourceUtils.getString(R.string.text_classification));
            ArrayList<CategoryBean> children = new ArrayList<>();
            for (int k = 0; k < 4; k++) {
                CategoryBean childBean = new CategoryBean();
                Context appContext2 = DisplayUtils.appContext;
                childBean.setName(ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.shop_text_secondary_classification));
                childBean.setId("-1");
                children.add(childBean);
            }
            bean.setChildren(children);
            categories.add(bean);
        }
        return categories;
    }

    /**
     * Null input gives "", and so does JSON that parses to null. Otherwise each non-null sp1 to
     * sp4, in that order, is trimmed and followed by " , ". For example, sp1 "Red-#1" and sp2 "L"
     * give "Red , L". Null slots are skipped without leaving a gap.
     */
    public static String formatSkuSpec(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        SkuStockBean.SPBean spBean = JsonUtils.fromJson(text, SkuStockBean.SPBean.class);
        if (spBean != null) {
            if (spBean.sp1 != null) {
                buffer.append(ShopUtils.trimSpecSuffix(spBean.sp1));
                buffer.append(" , ");
            }
            if (spBean.sp2 != null) {
                buffer.append(ShopUtils.trimSpecSuffix(spBean.sp2));
                buffer.append(" , ");
            }
            if (spBean.sp3 != null) {
                buffer.append(ShopUtils.trimSpecSuffix(spBean.sp3));
                buffer.append(" , ");
            }
            if (spBean.sp4 != null) {
                buffer.append(ShopUtils.trimSpecSuffix(spBean.sp4));
                buffer.append(" , ");
            }
            // The buffer is non-empty only after at least one value was added, and every value
            // ends with the three-character separator, so cutting three characters removes only
            // that separator.
            if (buffer.length() > 0) {
                // Removes the trailing " , ", so "Red , L , " becomes "Red , L".
                buffer.setLength(buffer.length() - 3);
            }
        }
        return buffer.toString();
    }

    /**
     * Only views whose layout params come from a staggered grid are changed; any other view, or
     * one with null params, is left as it is.
     */
    public static void setFullSpan(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * homeTopicBean must not be null. Scalar fields are copied one by one, while the product list
     * is rebuilt as new TopicDetailProductBean objects with pic, price, id, name and stock. Three
     * home products give three detail products, in the same order.
     */
    public static TopicDetailBean toTopicDetail(HomeTopicBean homeTopicBean) {
        TopicDetailBean topicDetailBean = new TopicDetailBean();
        topicDetailBean.setId(homeTopicBean.getId());
        topicDetailBean.setContent(homeTopicBean.getContent());
        topicDetailBean.setCoverType(homeTopicBean.getCoverType());
        topicDetailBean.setCoverPicPath(homeTopicBean.getCoverPicPath());
        topicDetailBean.setCoverVideoPath(homeTopicBean.getCoverVideoPath());
        topicDetailBean.setDecorate(homeTopicBean.getDecorate());
        topicDetailBean.setFirstPicPath(homeTopicBean.getFirstPicPath());
        topicDetailBean.setProductItem(homeTopicBean.getProductItem());
        topicDetailBean.setSubTitle(homeTopicBean.getSubTitle());
        topicDetailBean.setTitle(homeTopicBean.getTitle());
        List<HomeTopicProductBean> source = homeTopicBean.getTopicRecProductDtoList();
        List<TopicDetailProductBean> products = new ArrayList<>();
        // A null product list from the source becomes an empty list, never null, on the detail
        // bean.
        if (source != null) {
            for (HomeTopicProductBean productBean : source) {
                TopicDetailProductBean topicDetailProductBean = new TopicDetailProductBean();
                topicDetailProductBean.setPic(productBean.getPic());
                topicDetailProductBean.setPrice(productBean.getPrice());
                topicDetailProductBean.setProductId(productBean.getProductId());
                topicDetailProductBean.setProductName(productBean.getProductName());
                topicDetailProductBean.setStock(productBean.getStock());
                products.add(topicDetailProductBean);
            }
        }
        topicDetailBean.setTopicRecProductDtoList(products);
        topicDetailBean.setShareCover(homeTopicBean.getShareCover());
        return topicDetailBean;
    }

}
