package app.shop.member;

import a.h.a.a.t;

import android.view.View;

import java.util.Date;

public class BirthdaySelectListener implements a.s0.a.h.m.h.q.d_2 {

    public final MemberRegisterFragment fragment;

    public BirthdaySelectListener(MemberRegisterFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(Date date, View v) {//选中事件回调
        // Stores month and day only, for example "03-07"; submit adds the year 2000.
        fragment.birthdayText.setText(t.d("MM-dd").format(date));
    }
}
