/*
 * A view model with no members of its own, built on BaseViewModel without a repository.
 */
package com.pelrivia.zktimeszlp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashModel extends BaseViewModel {
    public SplashModel(@NonNull Application application) {
        super(application);
    }
}
