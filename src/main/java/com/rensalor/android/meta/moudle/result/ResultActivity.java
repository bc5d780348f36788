package com.rensalor.android.meta.moudle.result;

import actions.NavigationClickListener;
import actions.ShareClickListener;

import analytics.Tracker;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.w_2;
import androidx.databinding.ViewDataBinding;

import appcontext.ContextHolder;

import base.BaseActivity;

import ui.binding.ShareBinding;

import checks.Intrinsics;

import com.rensalor.android.meta.MainApplication;
import com.rensalor.android.meta.R;

import common.EventBuilder;

import databinder.DataBinderMapper;
import databinder.DataBinderMapperHolder;

import helpers.ReviewTaskListener;

import java.io.InputStream;
import java.util.concurrent.Executor;

import logging.Logger;

import playreview.ReviewException;
import playreview.ReviewManager;

import review.ReviewCompleteListener;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskExecutors;

import taskutil.TaskHolder;

import util.CloseableKt;
import util.PackageHelper;

/**
 * Shows the saved image, offers home and share actions, and asks for an in-app review once.
 */
public final class ResultActivity extends BaseActivity {
    public static final int NO_POSITION = 0;

    public ShareBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        // Every throwable, the checked one from openInputStream included, is passed on unchanged
        // through rethrow.
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            int i = ShareBinding.layoutId;
            DataBinderMapper mapper = DataBinderMapperHolder.mapper;
            ShareBinding inflated = (ShareBinding) ViewDataBinding.s(layoutInflater, R.layout.activity_result, null, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
            binding = inflated;
            setContentView(getBinding().d);
            Tracker.getInstance(ContextHolder.context).logEvent("page", (Bundle) EventBuilder.build(11, null, "page", "Result").bundle);
            setToolbar(getBinding().toolbar);
            getBinding().toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
            String stringExtra = getIntent().getStringExtra("image_url");
            // A missing "image_url" extra makes Uri.parse fail before anything is opened.
            InputStream inputStream = getContentResolver().openInputStream(Uri.parse(stringExtra));
            Throwable throwable = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                getBinding().image.setImageBitmap(bitmap);
            } catch (Throwable throwable2) {
                try {
                    throw throwable2;
                } finally {
                    CloseableKt.closeFinally(inputStream, throwable2);
                }
            }
            // Success path: the stream is closed with no pending error.
            CloseableKt.closeFinally(inputStream, throwable);
            getBinding().homeButton.setOnClickListener(new ShareClickListener(stringExtra, this));
            getBinding().shareButton.setOnClickListener(new NavigationClickListener(this, 1));

            int count = MainApplication.getInstance().getSharedPreferences("meta", 0).getInt("save_count", 0);
            // Ask for an in-app review on the third visit.
            if (count == 2) {
                // The review dialog's host activity has to be enabled before a review flow can be
                // shown.
                PackageHelper.setComponentState(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                Context applicationContext = getApplicationContext();
                // Falls back to this activity if there is no application context.
                Context context = applicationContext == null ? this : applicationContext;

                w_2 wrapper = new w_2(new ReviewManager(context));
                ReviewManager manager = (ReviewManager) wrapper.b;
                Logger logger = ReviewManager.logger;
                logger.log(4, "requestInAppReview (%s)", new Object[]{manager.packageName});
                Task flow;
                // Without a usable Play Store service the flow is a task that has already failed,
                // so the listener still runs and gets the exception.
                if (manager.service == null) {
                    logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
                    ReviewException exception = new ReviewException();
                    flow = new Task<>();
                    flow.setException(exception);
                } else {
                    TaskHolder holder = new TaskHolder(10, null);
                    manager.service.submit(new ReviewTaskListener(manager, holder, holder));
                    flow = (Task) holder.task;
                }
                Intrinsics.checkNotNullExpressionValue(flow, "manager.requestReviewFlow()");
                ReviewCompleteListener listener = new ReviewCompleteListener(wrapper, this);
                Executor executor = TaskExecutors.MAIN;
                flow.listenerQueue.add(new OnCompleteListener<>(executor, listener));
                // The flow may have completed before the listener was queued; this call makes sure
                // a completed result is still delivered.
                flow.dispatchIfComplete();
            }
            // The count goes up on every visit, so the review request happens exactly once, when
            // the stored value is 2.
            MainApplication.getInstance().getSharedPreferences("meta", 0).edit().putInt("save_count", ++count).commit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final ShareBinding getBinding() {
        ShareBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
