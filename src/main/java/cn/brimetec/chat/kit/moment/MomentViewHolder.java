/*
 * Binds a moment list item: child views are looked up by id and cached, and chained setters
 * (checked, text, visible, select, enable, viewClick) each return the same holder. When the item
 * layout contains a nine-grid image view, the constructor attaches an adapter that builds rounded,
 * center-cropped image cells and loads each URL through ChatGlideUtil. Tapping a cell opens a
 * media preview of all the grid's URLs. Every lookup goes through findView, which maps id 0 to the
 * item root and sends other ids through the SparseArray cache, filling it on first use.
 */
package cn.brimetec.chat.kit.moment;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MediaEntry;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MomentViewHolder extends BaseViewHolder {

    /**
     * 存放控件的 SparseArray
     */
    private SparseArray<View> mViews;


    //请在构造函数中获取，保证view的实例是同一个
    public NineGridImageView<String> grideView;   // 多图显示容器


    public MomentViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();

        grideView = itemView.findViewById(R.id.nine_iv);

        // Field initializers run after super(itemView) and before this body, so adapter is already
        // built here; layouts without the grid skip it.
        if (grideView != null) {
                grideView.setAdapter(adapter);
        }
    }



    /**
     * Serves every cell of this holder's grid: generateImageView creates cells, onDisplayImage
     * fills them and onItemImageClick opens the preview.
     */
    private NineGridImageViewAdapter<String> adapter = new NineGridImageViewAdapter<String>() {

        @Override
        protected ImageView generateImageView(Context context) {

            RadiusImageView imageView = new RadiusImageView(context);
            // A 5 dp corner radius, converted to pixels for the current screen density.
            imageView.setCornerRadius(DensityUtils.dp2px(5));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            // A null or empty URL leaves the cell as generated, with no load started.
            if (TextUtils.isEmpty(s))
                return;
            LogUtils.d("onDisplayImage:" + s);
            ChatGlideUtil.viewLoadContentUrlWithBg(context, s, imageView, 0);
        }

        @Override
        protected void onItemImageClick(ImageView imageView, int index, List<String> list) {
            // Each URL becomes one MediaEntry of type 0 whose thumbnail and media URL are the same
            // string, so the preview can page through the whole grid; tapping the second of three
            // images passes index 1 and opens the preview on that one.
            List<MediaEntry> mediaEntryList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MediaEntry me = new MediaEntry();
                me.setType(0);
                me.setThumbnailUrl(list.get(i));
                me.setMediaUrl(list.get(i));
                mediaEntryList.add(me);
            }
            YunMediaPreviewActivity.startActivity(getContext(), mediaEntryList, index);
        }
    };







    /**
     * Callback that receives the clicked view, its item and the adapter position.
     */
    public interface OnItemClickListener<T> {

        /**
         * 监听
         *
         * @param holder
         * @param t
         * @param position
         */
        void onItemClick(View holder, T t, int position);
    }

    /**
     * Does nothing when the view is not a CompoundButton; like the other setters, it returns this
     * for chaining.
     */
    public MomentViewHolder checked(@IdRes int viewId, boolean checked) {
        View view = findView(viewId);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
        return this;
    }

    public MomentViewHolder checkedListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        View view = findView(viewId);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(listener);
        }
        return this;
    }

    /**
     * For EditText views, focusability follows the enabled state, so a disabled field cannot take
     * focus by touch or keyboard.
     */
    public MomentViewHolder enable(@IdRes int viewId, boolean enabled) {
        View view = findView(viewId);
        view.setEnabled(enabled);
        if (view instanceof EditText) {
            view.setFocusable(enabled);
            view.setFocusableInTouchMode(enabled);
        }
        return this;
    }



    @Override
    public View findView(@IdRes int viewId) {
        // id 为 0 时返回条目根视图
        if (viewId == 0) {
            return itemView;
        }
        // Ids other than 0 go through the SparseArray cache.
        return findViewById(viewId);
    }





    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the result is assigned.
     */
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }


    /**
     * 获取上下文
     *
     * @return
     */
    public final Context getContext() {
        return this.itemView.getContext();
    }



    /**
     * Throws ClassCastException if the id names a view that is not an ImageView.
     */
    public ImageView getImageView(int resId) {
        return ((ImageView) getView(resId));
    }


    /**
     * 获取指定控件
     *
     * @param id
     * @return
     */
    @Override
    public View getView(int id) {
        // Routes the base holder's getView through this class's cache, so both lookups share one
        // set of entries.
        return findViewById(id);
    }




    public MomentViewHolder select(@IdRes int viewId, boolean selected) {
        findView(viewId).setSelected(selected);
        return this;
    }

    /**
     * Takes a string resource; the overload below takes text directly, and both skip views that
     * are not TextViews.
     */
    public MomentViewHolder text(@IdRes int viewId, @StringRes int resId) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    public MomentViewHolder text(int viewId, CharSequence text) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }


    /**
     * Item and position are captured when the listener is bound, so the holder must be bound again
     * after they change; a null listener leaves any existing click listener on the view in place.
     */
    public <T> MomentViewHolder viewClick(@IdRes int viewId, final RecyclerViewHolder.OnViewItemClickListener<T> listener, final T item, final int position) {
        View view = findView(viewId);

        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewItemClick(v, item, position);
                }
            });
        }
        return this;
    }

    /**
     * 设置View的显示、隐藏、消失
     *
     * @param viewId 控件ID
     * @param value 显示类型
     * @return
     */
    public MomentViewHolder visible(@IdRes int viewId, int value) {
        // value is one of View.VISIBLE, View.INVISIBLE or View.GONE.
        findView(viewId).setVisibility(value);
        return this;
    }


}
