package app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

/**
 * 底部评论输入窗体: a BottomSheet whose content the caller sets.
 */
public class BottomDiscussDialog extends BottomSheet {

    public BottomDiscussDialog(@NonNull Context context) {
        super(context);
    }
}
