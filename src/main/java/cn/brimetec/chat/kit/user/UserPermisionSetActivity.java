/*
 * Editor for three visibility switches (phone, community, moments) that the current user applies
 * to another user, identified by the "uid" extra. The switches start from the passed
 * UserExtraBean. Saving sends them to MomentViewModel as "1"/"0" strings. When the response
 * arrives, the returned user extra is posted on the event-bus channel named after this class, so
 * UserMoreActionActivity can refresh its summary, and then the screen closes.
 */
package cn.brimetec.chat.kit.user;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kyleduo.switchbutton.SwitchButton;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.pure.DataUtil;

public class UserPermisionSetActivity extends WfcBaseActivity {


    /**
     * Bound to the blackSwitchButton id but used for the phone setting.
     */
    @BindView(R.id.blackSwitchButton)
    SwitchButton switchButton;


    @BindView(R.id.MomentSwitchButton)
    SwitchButton momentSwitchBtn;


    @BindView(R.id.comunity_switch_btn)
    SwitchButton communitySwitchBtn;

    /**
     * May be null when the caller had no extra data; it also decides whether a result is broadcast
     * after saving.
     */
    private UserExtraBean userExtraBean;

    private String uid;

    private MomentViewModel momentViewModel;

    @Override
    protected int contentLayout() {
        return R.layout.contact_user_permission_activity;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("设置权限");
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        uid = getIntent().getStringExtra("uid");
        userExtraBean = (UserExtraBean) getIntent().getSerializableExtra("userExtraBean");
        // Without a bean the switches keep their layout defaults.
        if (userExtraBean != null) {
            communitySwitchBtn.setChecked(userExtraBean.isCommunityVisible(uid));
            momentSwitchBtn.setChecked(userExtraBean.isMomentVisible(uid));
            switchButton.setChecked(userExtraBean.isPhoneVisible(uid));

        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick(){
        PermissionParam permissionParam = new PermissionParam();
        permissionParam.setUid(uid);
        // mid is the logged-in user's id and uid the other user's.
        permissionParam.setMid(UserNManager.getUserNManager().getUserId());
        // Each switch maps to "1" when checked and "0" otherwise.
        permissionParam.setCommunityBlock(communitySwitchBtn.isChecked()?"1":"0");
        permissionParam.setMomentBlock(momentSwitchBtn.isChecked()?"1":"0");
        permissionParam.setPhoneBlock(switchButton.isChecked()?"1":"0");
        momentViewModel.requestPermissionSet(permissionParam)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        ToastUtils.showShort("设置成功");
                        // The new bean is parsed from the returned user's extra and broadcast only
                        // if one was passed in; the screen finishes either way, but only once a
                        // response is emitted.
                        if (userExtraBean != null) {
                            userExtraBean =DataUtil.getUserExtra(userInfo.extra);
                            LiveEventBus.get(UserPermisionSetActivity.class.getName()).post(userExtraBean);
                        }
                        finish();
                    }
                });
    }
}
