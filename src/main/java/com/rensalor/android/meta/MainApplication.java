package com.rensalor.android.meta;

import android.app.Application;
import android.content.Context;

import coil.ComponentRegistry;
import coil.ImageLoader;

import vip.FilterRules;

/**
 * 主要的应用
 *
 * */
public final class MainApplication extends Application {
    public static MainApplication instance;
    public static final MainApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything below calls getInstance, which returns null until this line has run.
        instance = this;

        // VIP status is read once at startup and defaults to false when it has never been stored.
        FilterRules.isVip = getInstance().getSharedPreferences("name", Context.MODE_PRIVATE).getBoolean("vip", false);

        ImageLoader.Builder builder = new ImageLoader.Builder(this);
        builder.componentRegistry(new ComponentRegistry());
        // Set on the builder before build() makes appComponent, so the component only sees values
        // assigned before that call.
        builder.availableMemoryPercentage(0.25);
        appComponent = builder.build();
    }
    public ImageLoader appComponent;
}
