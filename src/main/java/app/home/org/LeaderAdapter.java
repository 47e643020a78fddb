/*
 * Shows a leader's job title in Chinese and in English; the caller supplies the row layout and the
 * starting data.
 */
package app.home.org;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.LeaderItemBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LeaderAdapter extends BaseQuickAdapter<LeaderItemBean, BaseViewHolder> {

    public LeaderAdapter(int layoutResId, List<LeaderItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LeaderItemBean item) {
        helper.setText(R.id.tv_chinese_job, item.getChineseJob());
        helper.setText(R.id.tv_eng_job, item.getEnglishJob());
        // Each text view is set gone when its title is null or empty, so an item with only one
        // language shows a single line.
        helper.setGone(R.id.tv_chinese_job, TextUtils.isEmpty(item.getChineseJob()));
        helper.setGone(R.id.tv_eng_job, TextUtils.isEmpty(item.getEnglishJob()));
    }

}
