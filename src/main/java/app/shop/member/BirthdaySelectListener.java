/*
 * Receives the date chosen in the birthday picker and writes only its month and day into the
 * owning registration fragment's birthday text, for example 03-15.
 */
package app.shop.member;

import com.blankj.utilcode.util.TimeUtils;

import android.view.View;

import java.util.Date;

public class BirthdaySelectListener implements com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener {

    public final MemberRegisterFragment fragment;

    public BirthdaySelectListener(MemberRegisterFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTimeSelected(Date date, View v) {//选中事件回调
        fragment.birthdayText.setText(TimeUtils.getSafeDateFormat("MM-dd").format(date));
    }
}
