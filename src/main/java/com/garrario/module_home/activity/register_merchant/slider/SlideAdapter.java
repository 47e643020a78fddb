/*
 * Backs a swipeable list of brand entries, and the parent list must be a SilderListViewDemo. Each
 * row wraps the inflated brand layout in a SliderViewDemo and keeps its widgets in a
 * SliderViewHolder stored as the view's tag. Moving focus in either name field, or opening the
 * brand-type picker, first closes the parent's open item content. Deleting a row removes it from
 * the shared list and refreshes. The last remaining entry is always kept, and the MerComInterface
 * callback is told instead.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.register_merchant.interfaces.MerComInterface;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * After construction this is the caller's own list object, not a copy, so deletions made here
     * also change the caller's list.
     */
    private List<MessageItem> mMessageItems = new ArrayList<>();
    private Activity activity;
    private MerComInterface interfaces;

    /**
     * The activity supplies both the inflater and the dialog context; interfaces receives the
     * callback when deleting the only row is refused.
     */
    public SlideAdapter(Activity activity, List<MessageItem> messageItems, MerComInterface interfaces) {
        this.activity = activity;
        mInflater = activity.getLayoutInflater();
        this.mMessageItems = messageItems;
        this.interfaces = interfaces;
    }

    /**
     * description 自动隐藏
     *
     * @param silderListViewDemo
     */
    private void hideSilde(SilderListViewDemo silderListViewDemo) {
        // Guards the case where the parent list currently has no item content to close.
        if (silderListViewDemo.getItemViewContent() != null) {
            silderListViewDemo.getItemViewContent().close();
        }
    }

    /**
     * description 自动隐藏,是editext编辑的时候点击其他地方自动隐藏
     *
     * @param brand_name_english
     * @param silderListViewDemo
     */
    public void focueChange(EditText brand_name_english, SilderListViewDemo silderListViewDemo) {
        // Replaces any earlier focus listener on the field; both gaining and losing focus trigger
        // the close.
        brand_name_english.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSilde(silderListViewDemo);
            }
        });
    }

    @Override
    public int getCount() {
        return mMessageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id drops by one whenever an earlier entry is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SliderViewDemo sliderViewDemo = null;
        SliderViewHolder sliderViewHolder;
        // Listeners that touch only this row's own widgets are attached once, on creation, and
        // stay valid when the view is reused.
        if (convertView == null) {
            //获取list_view的item部件
            View itemView = mInflater.inflate(R.layout.home_item_add_brand_new, null);
            sliderViewDemo = new SliderViewDemo(activity);
            sliderViewDemo.contentView.addView(itemView);
            sliderViewHolder = new SliderViewHolder(sliderViewDemo);
            // Stored as the tag so a recycled convertView gets its holder back without new
            // lookups.
            sliderViewDemo.setTag(sliderViewHolder);

            // The cast assumes the adapter is only attached to a SilderListViewDemo; any other
            // parent throws ClassCastException.
            focueChange(sliderViewHolder.brand_name_chinese,(SilderListViewDemo)parent);
            focueChange(sliderViewHolder.brand_name_english,(SilderListViewDemo)parent);
            //点击编辑事件
            SliderViewHolder brandHolder = sliderViewHolder;
            sliderViewHolder.select_brand_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点的时候隐藏silderList
                    if (((SilderListViewDemo) parent).getItemViewContent() != null) {
                        ((SilderListViewDemo) parent).getItemViewContent().close();
                    }
                    // The two options are rebuilt on each click; the dialog title comes from the
                    // field's hint and the chosen text is written back into this row's field.
                    List<String> brandTypeList = new ArrayList<>();
                    brandTypeList.add("国内品牌");
                    brandTypeList.add("国际品牌");
                    new BottomListDialog.Builder(activity)
                            .setList(brandTypeList)
                            .setListener((index, text, value) -> brandHolder.select_brand_type.setText(text))
                            .setTitle(brandHolder.select_brand_type.getHint().toString())
                            .show();
                }
            });
        } else {
            // A recycled row keeps its layout and its first-time listeners; only the delete
            // listener below is rebound.
            sliderViewDemo = (SliderViewDemo) convertView;
            sliderViewHolder = (SliderViewHolder) convertView.getTag();
        }

        //删除一个item项
        sliderViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one entry is kept: with a single row the delete is refused and the
                // callback is shown instead.
                if (getCount() == 1) {
                    interfaces.showToast();
                } else {
                    // Any open item content is closed before the data shifts underneath it.
                    hideSilde((SilderListViewDemo) parent);
                    // position was captured by this getView call, and visible rows are rebound
                    // after every refresh, so it matches the row. Example: with three entries,
                    // deleting position 1 removes it and the old position 2 becomes 1.
                    mMessageItems.remove(position);
                    SlideAdapter.this.notifyDataSetChanged();
                }
            }
        });
        return sliderViewDemo;
    }

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards or the list keeps drawing the
     * old data.
     */
    public void setItemList(List<MessageItem> mMessageItems) {
        this.mMessageItems = mMessageItems;
    }
}
