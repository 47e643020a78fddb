/*
 * When an item is picked through OnItemSelectListener2, writes the chosen display text into the
 * registration fragment's genderText view; position and funId are ignored.
 */
package app.shop.member;

import app.dialog.OnItemSelectListener2;

/**
 * 称呼选择事件
 */
public final class TitleTextListener implements OnItemSelectListener2 {

    // 申请成为会员页面
    public final MemberRegisterFragment activity;

    @Override // app.dialog.OnItemSelectListener2
    public final void onItemSelected(int position, String textShow, String funId) {
        this.activity.genderText.setText(textShow);
    }

    public TitleTextListener(MemberRegisterFragment memberRegisterFragment) {
        this.activity = memberRegisterFragment;
    }
}
