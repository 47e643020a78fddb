/*
 * Shows four selectable rows and returns the chosen row's position to the caller. On start the row
 * at the "selected" extra is marked. Taps then move a single selection between rows, or clear it
 * when the marked row is tapped again. currentSelect links the click handler to the menu handler,
 * which maps it back to a position in ids.
 */
package cn.brimetec.chat.kit.moment.publish;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;

/**
 * 朋友圈发布权限
 */
public class MomentPermissionActivity extends WfcBaseActivity {
    /**
     * Row view ids in order; a row's position here is the index exchanged with the caller.
     */
    public static final int[] ids = {R.id.ll_check_1, R.id.ll_check_2, R.id.ll_check_3, R.id.ll_check_4};
    private View currentSelect;

    /**
     * Sets the selected flag on the row and checks or unchecks only its direct CheckBox children,
     * not deeper ones.
     */
    private void setViewGroupSelect(View v, boolean select) {
        v.setSelected(select);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i) instanceof CheckBox) {
                    ((CheckBox) ((ViewGroup) v).getChildAt(i)).setChecked(select);
                }
            }
        }
    }

    @Override
    protected void afterMenus(Menu menu) {
        super.afterMenus(menu);
        MenuItem shareMenu = menu.findItem(R.id.qr_share);
        SpannableString msp = new SpannableString(shareMenu.getTitle());
        int red = ContextCompat.getColor(this, R.color.red10);
        // The span covers the whole title, so the entire menu title is drawn in red10.
        msp.setSpan(new ForegroundColorSpan(red), 0, msp.length(), 0);
        shareMenu.setTitle(msp);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("选择权限");
        int selectId = getIntent().getIntExtra("selected", 1);
        // The default 1 marks the second row; the modulo wraps larger values, e.g. 5 % 4 = 1 also
        // picks ll_check_2.
        setViewGroupSelect(findViewById(ids[selectId % ids.length]), true);
        currentSelect = findViewById(ids[selectId % ids.length]);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_moment_permission;
    }

    @Override
    protected int menu() {
        return R.menu.permission_sure;
    }

    @OnClick({R.id.ll_check_1, R.id.ll_check_2, R.id.ll_check_3, R.id.ll_check_4})
    public void onClick(View v) {
        if (v.isSelected()) {
            setViewGroupSelect(v, false);// 不需要显示勾选效果
            currentSelect = null;
        } else {
            if (currentSelect != null) {
                setViewGroupSelect(currentSelect, false);
            }
            currentSelect = v;
            setViewGroupSelect(currentSelect, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.qr_share) {
            // Stays 0 when nothing is selected, so an empty selection is reported the same as the
            // first row.
            int selectIndex = 0;
            if (currentSelect != null) {
                int id = currentSelect.getId();
                for (int i = 0; i < ids.length; i++) {
                    if (id == ids[i]) {
                        selectIndex = i;
                        break;
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("index", selectIndex);
            // Reports result code 1 with the position in the "index" extra.
            setResult(1, intent);
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
