/*
 * Feeds map POI search results to a list view, one recycled row per item. Each row shows the
 * title, the city, district and snippet as a subtitle, and a check mark for the row at
 * selectedIndex. The caller fills items and sets selectedIndex. The view reflects these changes
 * only after notifyDataSetChanged is called.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.pribevel.yunzhiniao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 */

public class PoiResultAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Starts empty and may be replaced by the caller; getCount and getView read it directly.
     */
    public List<PoiItem> items;
    /**
     * Defaults to 0, so the first row is checked until the caller changes it.
     */
    public int selectedIndex = 0;


    public PoiResultAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across changes to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; its ViewHolder is stored as
        // the tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_holder_result, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Guards against a position past the end of items; the recycled row is then returned with
        // its old contents.
        if (position < items.size()) {
            PoiItem item = items.get(position);
            holder.title.setText(item.getTitle());

            // The three parts are joined with no separator, so city "A", district "B" and snippet
            // "C" give "ABC".
            holder.subtitle.setText(String.format("%s%s%s",
                    item.getCityName(),
                    item.getAdName(),
                    item.getSnippet()));

            //当前项选中
            holder.checkIcon.setVisibility(position == selectedIndex
                    ? View.VISIBLE : View.INVISIBLE);

            //第一个逆地理编码项不显示地址
            holder.subtitle.setVisibility(position == 0 && "regeo".equals(item.getPoiId())
                    ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }


    /**
     * 视图
     */
    public class ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView checkIcon;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.text_title);
            subtitle = view.findViewById(R.id.text_title_sub);
            checkIcon = view.findViewById(R.id.image_check);
        }
    }
}
