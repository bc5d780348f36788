/*
 * Returns the activity's ViewModelStore when invoked, as a no-argument Kotlin function that
 * ViewModelLazy calls on first access. The store keeps view models across that activity's
 * configuration changes. A null store is reported under the name "viewModelStore".
 */
package com.rensalor.android.meta.moudle.edit;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
