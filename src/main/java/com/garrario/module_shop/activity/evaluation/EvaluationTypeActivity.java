/*
 * Shows a good's reviews behind a wrapping row of five filter labels: the localized "all" string
 * followed by four fixed labels. Each label has its own review fragment, created with the label's
 * index and the good id. All fragments are loaded into one container, and the first label starts
 * checked. The good id comes from ARouter injection or from saved state under the same "parameter"
 * key.
 */
package com.garrario.module_shop.activity.evaluation;

import app.base.BaseMvpFragment;
import app.shop.adapter.CheckableStringAdapter;
import app.evaluation.EvaluationGoodFragment;
import app.shop.evaluation.EvaluationTypeCallback;
import app.shop.evaluation.EvaluationTypeCountObserver;
import app.shop.observer.CollectViewModel;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Arrays;
import java.util.List;

@Route(path = "/shop/evaluation_type")
public class EvaluationTypeActivity extends BaseMvpFragment<CollectViewModel> {
  /**
   * Filled by the injector from the "parameter" extra, saved and restored under that key, and
   * copied into every fragment's arguments.
   */
  @Autowired(name = "parameter") public String goodId;

  public int selectedIndex = 0;
  public EvaluationGoodFragment[] fragments;

  public CheckableStringAdapter adapter;

  @Override public String getCenterTitleText() {
    return getString(com.pribevel.yunzhiniao.R.string.shop_title_shop_evaluation);
  }

  @Override public void initContentView(Bundle savedInstanceState) {
    RecyclerView recyclerView = (RecyclerView) findViewById(com.pribevel.yunzhiniao.R.id.recycler_label);
    // The numeric arguments are Flexbox constants for row direction, wrapping and flex-start
    // justification, so labels flow left to right and break onto new lines; the three setters
    // repeat the same values.
    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, 0, 1);
    manager.setFlexDirection(0);
    manager.setFlexWrap(1);
    manager.setJustifyContent(0);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter = new CheckableStringAdapter());
    // The callback holds this screen, so label taps can reach it.
    adapter.callback = new EvaluationTypeCallback(this);
  }

  @Override public void initData(Bundle savedInstanceState) {
    List<String> labels =
        Arrays.asList(getString(cn.rongcloud.im.R.string.order_all), "有图", "好评", "中评", "差评");
    // The array is sized from the label list, so fragments[i] belongs to label i.
    fragments = new EvaluationGoodFragment[labels.size()];
    adapter.items.clear();
    adapter.items.addAll(labels);
    // Forcing -1 makes the check below always pass, so label 0 ends up checked after a second
    // refresh.
    adapter.checkedPosition = -1;
    adapter.notifyDataSetChanged();
    if (adapter.checkedPosition != 0) {
      adapter.checkedPosition = 0;
      adapter.notifyDataSetChanged();
    }

    for (int index = 0, length = labels.size(); index < length; index++) {
      EvaluationGoodFragment fragment = new EvaluationGoodFragment();
      Bundle args = new Bundle();
      args.putInt("index", index);
      args.putString("goodId", goodId);
      fragment.setArguments(args);
      fragments[index] = fragment;
    }
    // Passes all five fragments with start position 0, which matches the label checked above.
    loadMultipleRootFragment(io.rong.recognizer.R.id.container_fragment, 0, fragments);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("parameter", this.goodId);
  }

  /**
   * Reads the same key written in onSaveInstanceState, overriding the injected value.
   */
  @Override public void restoreSavedData(Bundle savedInstanceState) {
    super.restoreSavedData(savedInstanceState);
    this.goodId = savedInstanceState.getString("parameter");
  }

  @Override public int getContentLayout() {
    return com.pribevel.yunzhiniao.R.layout.shop_activity_evaluation;
  }

  @Override public void onViewModelInitialized() {
    observeEvent("label_evaluation_action", new EvaluationTypeCountObserver(this));
  }
}
