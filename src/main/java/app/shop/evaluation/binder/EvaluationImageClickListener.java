/*
 * Handles taps in an evaluation's image grid by opening the evaluation banner page. The URL list
 * is turned into media entries, and the comment text, attribute and member name travel with it as
 * a three-element string array.
 */
package app.shop.evaluation.binder;

import app.router.ARouterHelper;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;

import android.widget.ImageView;

import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationImageClickListener implements ItemImageClickListener<String> {

    /**
     * Bean captured at bind time, so the opened page shows the text of the row that was tapped.
     */
    public final EvaluationListBean evaluation;

    public EvaluationImageClickListener(EvaluationAdapter evaluationAdapter, EvaluationListBean evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * 图片点击事件
     *
     * @param view           The view
     * @param clickPosition  图片点击的位置
     * @param dataList       当前图片的数据列表
     */
    @Override
    public void onItemImageClick(ImageView view, int clickPosition, List<String> dataList) {
        // A null or empty list opens nothing.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The array order is content, attribute, member name, and the receiving page reads the
        // values in that index order.
        ARouterHelper.getRouter().build("/shop/evaluation_banner")
                .withObject("parameter", changeList(dataList))
                .withSerializable("str",
                        new String[]{evaluation.getConsultContent(), evaluation.getAttr(), evaluation.getMemberName()}).navigation();
    }

    /**
     * Builds one entry per URL in list order, using the same URL for both media and thumbnail,
     * with type set to 0.
     */
    private List<MediaEntry> changeList(List<String> images) {
        List<MediaEntry> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            MediaEntry entry = new MediaEntry();
            String url = images.get(i);
            entry.setMediaUrl(url);
            entry.setThumbnailUrl(url);
            entry.setType(0);
            list.add(entry);
        }
        return list;
    }
}
