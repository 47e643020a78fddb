/*
 * Binds GuideViewModel as the type parameter of BaseViewModel and adds nothing beyond passing the
 * Application to the base constructor.
 */
package app.factory;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.guide.vm.GuideViewModel;

public class GuideViewModelFactory extends BaseViewModel<GuideViewModel> {
    public GuideViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
