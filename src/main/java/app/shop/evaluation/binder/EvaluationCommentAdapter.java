/*
 * List adapter that fills each comment row with the commenter's avatar (default head image as
 * placeholder), name, creation time and text from an EvaluationAllComment. It is built with its
 * row layout and a null initial list, and binding only sets views, with no click handling.
 */
package app.shop.evaluation.binder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;

public class EvaluationCommentAdapter extends BaseQuickAdapter<EvaluationAllComment, BaseViewHolder> {
    public EvaluationCommentAdapter() {
        super(R.layout.shop_binder_comment, null);
    }


    @Override
    public void convert(BaseViewHolder holder, EvaluationAllComment comment) {
        //加载用户图像
        AppUtils.loadImageWithPlaceholder(getContext(), holder.getView(R.id.iv_head_image), comment.getPic(),
                cn.rongcloud.im.R.mipmap.bg_default_head);
        holder
                .setText(io.rong.recognizer.R.id.tv_name, comment.getMemberName())
                .setText(io.rong.recognizer.R.id.tv_time, comment.getCreateTime())
                .setText(io.rong.sight.R.id.tv_content, comment.getContent());

    }
}
