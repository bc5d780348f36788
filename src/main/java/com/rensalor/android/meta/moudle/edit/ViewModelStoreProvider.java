package com.rensalor.android.meta.moudle.edit;

import androidx.activity.ComponentActivity;

import checks.Intrinsics;

import functions.Function0;

import runtime.Lambda;

import viewmodel.ViewModelStore;

/**
 * Provides the activity's view-model store to the lazy lookup; the activity must already be
 * attached when the lazy value is first read.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.k();
        // Fails early with a clear message if the store has not been created yet.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
