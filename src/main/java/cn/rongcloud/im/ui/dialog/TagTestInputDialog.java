package cn.rongcloud.im.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Test dialog with one input, the tag id.
 */
public class TagTestInputDialog extends Dialog {

    private final EditText etTagId;

    public TagTestInputDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        etTagId = new EditText(context);
        etTagId.setHint("tagId");
        content.addView(etTagId);
        setContentView(content);
    }

    public EditText getEtTagId() {
        return etTagId;
    }
}
