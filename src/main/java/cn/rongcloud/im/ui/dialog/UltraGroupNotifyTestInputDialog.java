package cn.rongcloud.im.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Test dialog with two inputs: the target id and the tag name.
 */
public class UltraGroupNotifyTestInputDialog extends Dialog {

    private final EditText etTargetId;
    private final EditText etTagName;

    public UltraGroupNotifyTestInputDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        etTargetId = new EditText(context);
        etTargetId.setHint("targetId");
        content.addView(etTargetId);
        etTagName = new EditText(context);
        etTagName.setHint("tagName");
        content.addView(etTagName);
        setContentView(content);
    }

    public EditText getEtTargetId() {
        return etTargetId;
    }

    public EditText getEtTagName() {
        return etTagName;
    }
}
