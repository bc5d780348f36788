/*
 * Shows a saved image read from the content URI in the "image_url" extra, and wires the home and
 * share buttons. Each creation bumps a "save_count" preference. When the stored count is 2, before
 * the bump, it enables a Play Core dialog component and starts an in-app review request. Checked
 * exceptions, such as from opening the stream, are rethrown unchecked through rethrow.
 */
package com.rensalor.android.meta.moudle.result;

import actions.NavigationClickListener;
import actions.ShareClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import ui.binding.ShareBinding;

import kotlin.jvm.internal.Intrinsics;

import com.rensalor.android.meta.MainApplication;
import com.rensalor.android.meta.R;

import app.bundle.BundleBuilder;

import java.io.InputStream;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import review.ReviewCompleteListener;

import kotlin.io.CloseableKt;
import util.PackageHelper;

public final class ResultActivity extends BaseActivity {
    public static final int NO_POSITION = 0;

    public ShareBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        // Wraps the whole setup so checked exceptions can leave onCreate, which declares none.
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            ShareBinding inflated = (ShareBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_result, null, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
            binding = inflated;
            setContentView(getBinding().getRoot());
            FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Result").bundle);
            setToolbar(getBinding().toolbar);
            getBinding().toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
            String stringExtra = getIntent().getStringExtra("image_url");
            // Can throw a checked FileNotFoundException, which the outer catch rethrows unchanged.
            InputStream inputStream = getContentResolver().openInputStream(Uri.parse(stringExtra));
            Throwable throwable = null;
            try {
                // BitmapFactory returns null for undecodable data, which leaves the image view
                // empty instead of failing.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                getBinding().image.setImageBitmap(bitmap);
            } catch (Throwable throwable2) {
                try {
                    throw throwable2;
                } finally {
                    // Closes the stream with the original failure as cause, so an error while
                    // closing is attached as suppressed, then the failure propagates.
                    CloseableKt.closeFinally(inputStream, throwable2);
                }
            }
            // Normal path: closes the stream with no pending cause.
            CloseableKt.closeFinally(inputStream, throwable);
            getBinding().homeButton.setOnClickListener(new NavigationClickListener(this, 1));
            // The share action gets the same URI string the image was loaded from.
            getBinding().shareButton.setOnClickListener(new ShareClickListener(stringExtra, this));

            int count = MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).getInt("save_count", 0);
            // Ask for an in-app review on the third visit.
            if (count == 2) {
                PackageHelper.setComponentState(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself if no application context is available.
                Context context = applicationContext == null ? this : applicationContext;

                ReviewManager manager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> flow = manager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(flow, "manager.requestReviewFlow()");
                ReviewCompleteListener listener = new ReviewCompleteListener(manager, this);
                // The listener receives the manager and this activity to continue the flow once
                // the request completes.
                flow.addOnCompleteListener(listener);
            }
            // Pre-increment stores count + 1, so 0 becomes 1 and 2 becomes 3; the counter then
            // passes 2 and the review is requested only once. commit writes synchronously.
            MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).edit().putInt("save_count", ++count).commit();
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only completes the statement for Java.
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
