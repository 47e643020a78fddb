/*
 * Writes an emitted count into the title of the currently selected evaluation tab. The tab comes
 * from selectedIndex, which EvaluationTypeCallback sets when a label is checked.
 */
package app.shop.evaluation;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.evaluation.EvaluationTypeActivity;

public final class EvaluationTypeCountObserver implements Observer {
  public final EvaluationTypeActivity activity;

  @Override
  public final void onChanged(Object t) {
    Integer value = (Integer)t;
    // Indexes 1 to 4 each get a fixed prefix, while 0 or any other index leaves the titles
    // unchanged; e.g. index 3 with count 12 becomes 中评（12）.
    switch(activity.selectedIndex) {
      case 1:
        activity.adapter.updateTitle(activity.selectedIndex, "有图（" + value + "）");
        break;
      case 2:
        activity.adapter.updateTitle(activity.selectedIndex, "好评（" + value + "）");
        break;
      case 3:
        activity.adapter.updateTitle(activity.selectedIndex, "中评（" + value + "）");
        break;
      case 4:
        activity.adapter.updateTitle(activity.selectedIndex, "差评（" + value + "）");
    }
  }

  public EvaluationTypeCountObserver(EvaluationTypeActivity activity) {
    this.activity = activity;
  }
}
