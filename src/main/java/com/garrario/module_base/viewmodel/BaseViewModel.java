/*
 * Empty ViewModel base for the module's view models to extend.
 */
package com.garrario.module_base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
