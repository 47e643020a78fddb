/*
 * Handles child-view clicks in the evaluation details list by view id. The more icon opens a
 * one-item report dialog, a like click reloads the activity's data, and a discuss click does
 * nothing.
 */
package app.shop.evaluation;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.view.View;

import app.shop.web.CommonUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.activity.evaluation.EvaluationDetailsActivity;

import java.util.ArrayList;

public final class EvaluationMoreClickListener implements OnItemChildClickListener {
  public final EvaluationDetailsActivity activity;

  @Override
  public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.ic_more) {
      Context mContext = view.getContext();
      ArrayList<String> itemList = new ArrayList<>();
      itemList.add(activity.getString(cn.rongcloud.im.R.string.text_report));
      // The dialog's single entry is the report text; ReportOptionHandler receives the pick and
      // opens the report page.
      CommonUtils.showListDialog(mContext, itemList, ReportOptionHandler.INSTANCE);
    } else if (view.getId() == cn.rongcloud.im.R.id.tv_discuss) {
      // 评论：此处不做处理
    } else if (view.getId() == cn.rongcloud.im.R.id.tv_like) {
      // 点赞
      if (view.isSelected()) {
      }
      // Runs for every like click, whether or not the view is selected.
      activity.refreshData();
    }
  }

  public EvaluationMoreClickListener(EvaluationDetailsActivity activity) {
    this.activity = activity;
  }
}
