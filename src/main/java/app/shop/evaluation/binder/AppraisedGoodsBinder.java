/*
 * Evaluation binder that shows the more icon on every row and replaces the goods step, so the
 * product link block is hidden and no goods image, price or name is bound.
 */
package app.shop.evaluation.binder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

public class AppraisedGoodsBinder extends EvaluationAdapter {
    public AppraisedGoodsBinder() {
        super(true);
    }


    @Override
    public void bindGoods(BaseViewHolder helper, EvaluationListBean listBean) {
        helper.setGone(R.id.layout_link, true);
    }
}
