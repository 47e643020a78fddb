package com.garrario.module_shop.activity.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.entity.evaluation.PostEvaluationParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.evaluation.EvaluationGoodFragment;
import app.ui.widget.PickedPhotos;

/** Issue 8 job 7: write an evaluation for a completed order's goods (rating, text, photo); read a goods item's evaluations by type. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationPublishActivityTest {

    @Test
    public void writesAnEvaluationWithAnUploadedPhoto() throws Exception {
        ShopSteps.signIn();
        ShopInfoBean item = new ShopInfoBean();
        item.setOrderSn("NO9004");
        item.setOrderItemId("1");
        item.setProductId("105");
        item.setProductName("运动鞋");
        item.setIsEvaluate(2);
        EvaluationPublishActivity page = (EvaluationPublishActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/PublishEvaluation").withObject("parameter", item));
        assertEquals("运动鞋", page.describeText.getText().toString());
        page.ratingBar.setRating(4);
        page.contentEdit.setContentText("穿着舒服");
        PickedPhotos.allow();
        page.onAddPicClick();
        PickedPhotos.pick("wear.png");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertTrue(ShopSteps.await(() -> !page.evaluationParams.getReviewInformation().isEmpty()));

        PostEvaluationParams.ListParams review = page.evaluationParams.getReviewInformation().get(0);
        assertEquals("NO9004", page.evaluationParams.getOrderId());
        assertEquals(4, review.getScore(), 0.01);
        assertEquals("穿着舒服", review.getContent());
        assertEquals(1, review.getIsanonymous());
        assertTrue(review.getImgs().contains("/files/upload/"));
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
