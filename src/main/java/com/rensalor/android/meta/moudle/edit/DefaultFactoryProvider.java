/*
 * Supplies an activity's default ViewModel factory when invoked, as a no-argument Kotlin function;
 * EditActivity hands it to ViewModelLazy, which calls it only when the view model is first
 * requested.
 */
package com.rensalor.android.meta.moudle.edit;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
