package com.garrario.module_shop.activity.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.ShopSteps;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.evaluation.EvaluationGoodFragment;
import app.host.Screens;
import app.ui.home.banner.holder.LongImageHolder;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Write an evaluation for a completed order's goods (rating, text, photo); read a goods item's evaluations by type. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationPublishActivityTest {

    /** Lays the list out at phone size and returns its texts. */
    static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.texts(list);
    }

    /** Lays the list out and taps the one view that shows the text. */
    static void tap(RecyclerView list, String text) {
        shown(list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The width of one star the bar draws (its star picture repeats across the bar). */
    static int starWidth(RatingBar bar) {
        return ((LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getIntrinsicWidth();
    }

    /** The done order 9004's goods, with 去评价, and the publish page its button opens. */
    private static EvaluationPublishActivity publishPage() {
        ShopSteps.signIn();
        // the done order 9004 (陶瓷马克杯 ×3): its 评价 action (OrderListFragment / OrderDetailsActivity,
        // status 3) opens the order's goods; this version's order screens keep that button hidden
        ARouter.getInstance().build("/shop/evaluation_list").withString("parameter", "9004").navigation();
        Intent next = Screens.nextStarted();
        assertNotNull(next);

        // the order's goods, each with 去评价
        EvaluationListActivity goods = (EvaluationListActivity) Screens.start(next);
        assertTrue(ShopSteps.await(() -> goods.adapter.getData().size() == 1));
        assertTrue(shown(goods.recyclerView).containsAll(Arrays.asList("陶瓷马克杯", "去评价")));
        MeSteps.clickChild(goods.recyclerView, 0, cn.rongcloud.im.R.id.btn_action);
        return (EvaluationPublishActivity) Screens.start(Screens.nextStarted());
    }

    /** From the done order's 评价 button to the goods' evaluation list and counts. */
    @Test
    public void writesAnEvaluationWithAnUploadedPhoto() throws Exception {
        EvaluationPublishActivity page = publishPage();
        assertEquals("陶瓷马克杯", page.describeText.getText().toString());
        // The bar is five stars wide, so a finger at its centre is on the third star and gives three
        Screens.tap(page.ratingBar);
        int star = starWidth(page.ratingBar);
        assertEquals("the bar's width", 5 * star, page.ratingBar.getWidth());
        assertEquals("the finger's x on the bar", page.ratingBar.getPaddingLeft() + 2.5f * star, page.ratingBar.getWidth() / 2f, 0.5f);
        assertEquals(3, page.ratingBar.getRating(), 0f);
        page.contentEdit.setContentText("釉色温润，容量刚好");
        PickedPhotos.allow();
        Screens.tap(((RecyclerView) page.findViewById(com.pribevel.yunzhiniao.R.id.recycle_view)).getChildAt(0));
        PickedPhotos.pick("mug.png");
        // the picked file holds a real picture, so the full-screen page can draw it
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                new File(page.getCacheDir(), "mug.png"));
        Screens.tap(page.findViewById(io.rong.recognizer.R.id.btn_ok));

        // the stand-in keeps the review, and the page closes
        assertTrue(ShopSteps.await(() -> !Server.store().shopOrders.reviews.isEmpty() && page.isFinishing()));
        JsonObject review = Server.store().shopOrders.reviews.get(0);
        assertEquals("105", review.get("goodsId").getAsString());
        assertEquals(9004, review.get("orderId").getAsInt());
        assertEquals(3, review.get("score").getAsInt());
        assertEquals("釉色温润，容量刚好", review.get("consultContent").getAsString());
        assertTrue(review.getAsJsonArray("images").get(0).getAsString().contains("/files/upload/"));

        // the goods' evaluations show it, and its labels count it
        EvaluationTypeActivity list = (EvaluationTypeActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/evaluation_type").withString("parameter", "105"));
        assertTrue(ShopSteps.await(() -> list.fragments[0].adapter != null && list.fragments[0].adapter.getData().size() == 2));
        assertTrue(shown(list.fragments[0].recyclerView).contains("釉色温润，容量刚好"));
        // Nobody liked the new evaluation, so its like shows 点赞, not selected
        View row = null;
        for (int i = 0; i < list.fragments[0].recyclerView.getChildCount(); i++) {
            View each = list.fragments[0].recyclerView.getChildAt(i);
            row = Screens.texts(each).contains("釉色温润，容量刚好") ? each : row;
        }
        TextView like = row.findViewById(cn.rongcloud.im.R.id.tv_like);
        assertEquals("点赞", String.valueOf(like.getHint()));
        assertNotNull(like.getCompoundDrawablesRelative()[0]);
        assertFalse("shown as liked", like.isSelected());
        // Its 3 shows on a bar of five stars; it is anonymous, so 匿名评价 shows under 匿名用户
        RatingBar stars = row.findViewById(com.pribevel.yunzhiniao.R.id.rating_bar);
        assertEquals(5, stars.getNumStars());
        assertEquals(3, stars.getRating(), 0f);
        assertEquals("the row's bar width", 5 * starWidth(stars), stars.getWidth());
        List<String> texts = Screens.texts(row);
        assertEquals("匿名评价", texts.get(texts.indexOf("匿名用户") + 1));

        // a tap on its picture opens it full screen, with the review's text
        ArrayList<View> grids = new ArrayList<>();
        for (int i = 0; i < list.fragments[0].recyclerView.getChildCount(); i++) {
            View grid = list.fragments[0].recyclerView.getChildAt(i).findViewById(com.pribevel.yunzhiniao.R.id.iv_grid_img);
            if (grid != null && grid.getVisibility() == View.VISIBLE) {
                grids.add(grid);
            }
        }
        assertEquals(1, grids.size());
        Screens.tap(((ViewGroup) grids.get(0)).getChildAt(0));
        EvaluationBannerActivity full = (EvaluationBannerActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(full.getWindow().getDecorView()).contains("釉色温润，容量刚好"));
        assertEquals(1, full.banner.getRealCount());
        RecyclerView pages = (RecyclerView) full.banner.getViewPager2().getChildAt(0);
        LongImageHolder picture = (LongImageHolder) pages.findViewHolderForAdapterPosition(full.banner.getCurrentItem());
        assertTrue(ShopSteps.await(() -> picture.imageView.getDrawable() != null));
        full.finish();

        RecyclerView labels = list.findViewById(com.pribevel.yunzhiniao.R.id.recycler_label);
        tap(labels, "有图");
        assertTrue(ShopSteps.await(() -> list.adapter.items.contains("有图（1）")));
        tap(labels, "差评");
        assertTrue(ShopSteps.await(() -> list.adapter.items.contains("差评（0）")));
        assertEquals(Arrays.asList("全部", "有图（1）", "好评", "中评", "差评（0）"), shown(labels));
        assertTrue(list.fragments[4].adapter.getData().isEmpty());
    }

    /** On a phone, three photos fill the grid's first row and its add cell, on the second, shows. Each photo shows in its cell. */
    @Test
    public void addCellShowsBelowThreePhotos() throws Exception {
        // the goods not yet reviewed (this class's tests share the server)
        Server.store().shopOrders.order("9004").getAsJsonArray("orderListItemInfos").forEach(e -> e.getAsJsonObject().remove("reviewId"));
        EvaluationPublishActivity page = publishPage();
        RecyclerView grid = page.findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
        PickedPhotos.allow();
        Screens.tap(grid.getChildAt(0));
        List<LocalMedia> photos = PickedPhotos.photo("a.png");
        photos.addAll(PickedPhotos.photo("b.png"));
        photos.addAll(PickedPhotos.photo("c.png"));
        assertNotNull(Screens.nextStarted());
        PictureSelectionConfig.listener.onResult(photos);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a frame lays the grid out
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(3);
        assertNotNull("the add cell is laid out", add);
        for (int i = 0; i < 3; i++) {
            ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("photo " + i + " shows", ShopSteps.await(() -> cell.getDrawable() != null));
        }
        Screens.tap(add.itemView); // it shows on the phone, scrolled to
    }

    @Test
    public void readsAGoodsItemsEvaluationsByType() {
        ShopSteps.signIn();
        EvaluationTypeActivity page = (EvaluationTypeActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/evaluation_type").withString("parameter", "105"));
        assertEquals(Arrays.asList("全部", "有图", "好评", "中评", "差评"), page.adapter.items);
        assertEquals(5, page.fragments.length);
        for (EvaluationGoodFragment fragment : page.fragments) {
            assertEquals("105", fragment.getArguments().getString("goodId"));
        }
    }
}
