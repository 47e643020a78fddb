package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_home.data.source.ManagerRepsoitory;

public class ManagerViewModel extends AbsViewModel<ManagerRepsoitory> {

    public ManagerViewModel(@NonNull Application application) {
        super(application);
    }
}
