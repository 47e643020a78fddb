/*
 * Service, registered with ARouter under a path, that starts loading the jump guide and hands back
 * the LiveData holding the result. It uses a LoginViewModel scoped to the context given in init.
 */
package app.sign;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.login.ui.LoginViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.interfaces.service.ISignService;

@Route(path = "/sign/sign_service")
public class SignServiceImpl implements ISignService {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public MutableLiveData<JumpGuideResponse> getJumpGuide() {
        // The context from init must be a ViewModelStoreOwner, such as an activity, or the cast
        // fails. Because the same owner gets the same ViewModel, repeated calls reload into one
        // shared LiveData.
        LoginViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) this.context).get(LoginViewModel.class);
        viewModel.loadJumpGuide();
        return viewModel.jumpGuide;
    }

}
