/*
 * Routed ISignService implementation that runs the guide-jump request through a UserViewModel
 * scoped to the Context stored by init, and relays the result into a new LiveData. init must run
 * before jumpGuide. The Context must be both a ViewModelStoreOwner and a LifecycleOwner, or the
 * casts throw ClassCastException.
 */
package com.garrario.module_sign;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.interfaces.service.ISignService;
import com.garrario.module_sign.vm.UserViewModel;

@Route(path = "/sign/sign_service")
public class SignService implements ISignService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public MutableLiveData<JumpGuideResponse> jumpGuide() {
        MutableLiveData<JumpGuideResponse> liveData = new MutableLiveData<>();
        UserViewModel mModel = new ViewModelProvider((ViewModelStoreOwner) context).get(UserViewModel.class);
        // The observer is attached before the request starts so the response is not missed, and
        // postValue lets the value be forwarded from any thread.
        mModel.jumpGuideLiveData.observe((LifecycleOwner) context, liveData::postValue);
        mModel.jumpGuide();
        return liveData;
    }
}
