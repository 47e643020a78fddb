/*
 * Shows IndexItem names as one TextView row each and reports where each letter's section starts,
 * so a side index can jump there. Binding attaches a fresh CityClickListener to every row, and
 * that listener forwards taps through the public listener field. The list is kept by reference, so
 * callers that change it must notify the adapter themselves.
 */
package app.city.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 按A~Z分区的城市列表适配器
 */
public class IndexAdapter extends RecyclerView.Adapter implements IndexedSections  {

    /**
     * Read directly by getItemCount, binding and getLetterPositions, so its contents at call time
     * decide what is shown.
     */
    public List<IndexItem> items;
    /**
     * 点击事件
     */
    public Listener listener;

    public static class IndexViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain fast_title, or titleView is null and setText in binding
            // throws.
            titleView = (TextView) itemView.findViewById(R.id.fast_title);
        }

    }

    public IndexAdapter(List<IndexItem> items) {
        // Stable ids come from the position, so every item gets its own id even when names repeat.
        setHasStableIds(true);
        this.items = items;
    }

    /**
     * A~Z分区
     *
     * @return 每个字母首次出现的位置 [A=0, B=3, C=6...]
     */
    @Override public HashMap<String, Integer> getLetterPositions() {
        // LinkedHashMap keeps letters in first-seen order and only the first index per letter is
        // stored, e.g. letters A, A, B, C, C give {A=0, B=2, C=3}.
        HashMap<String, Integer> letters = new LinkedHashMap<String, Integer>();
        for(int i = 0; i < items.size(); i++) {
            if(!letters.containsKey(items.get(i).letter)) {
                letters.put(items.get(i).letter, i);
            }
        }
        return letters;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        IndexViewHolder indexViewHolder = (IndexViewHolder) vh;
        String name = items.get(position).name;
        indexViewHolder.titleView.setText(name);
        // A new listener replaces the one left on a recycled row, so a tap reports this position's
        // name.
        indexViewHolder.titleView.setOnClickListener(new CityClickListener(this, name));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_my_text_view, parent, false);
        return new IndexViewHolder(view);
    }

    public interface Listener {

        /**
         * 选中某城市
         */
        void onItemClick(String title);
    }

}
