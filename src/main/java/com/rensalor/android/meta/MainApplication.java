package com.rensalor.android.meta;

import android.app.Application;

import java.util.ArrayList;

import l1.b_2;
import l1.f_2;

import r7.m_2;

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

        FilterRules filterRules = FilterRules.INSTANCE;
        // VIP status is read once at startup and defaults to false when it has never been stored.
        FilterRules.isVip = getInstance().getSharedPreferences("name", 0).getBoolean("vip", false);

        f_2.a_2 builder = new f_2.a_2(this);
        ArrayList firstList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        ArrayList thirdList = new ArrayList<>();
        ArrayList fourthList = new ArrayList<>();
        builder.c = new b_2(m_2.w0(firstList),
                m_2.w0(secondList),
                m_2.w0(thirdList),
                m_2.w0(fourthList),
                null);
        // Set on the builder before a() builds appComponent, so the component only sees values
        // assigned before that call.
        builder.e = 0.25;
        appComponent = builder.a();
    }
    public f_2 appComponent;
}
