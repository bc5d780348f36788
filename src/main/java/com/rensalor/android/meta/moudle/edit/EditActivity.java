/*
 * Lets the user pick a filter for the image given in the "image_uri" extra and save a blended
 * result. onCreate inflates the layout, logs a page event, and fills the list with every
 * FilterData entry. After the first layout it scrolls to the filter named in the "filter" extra.
 * One-time preference flags drive the real-effect flag and the guide overlay. Saving maps the face
 * layer's on-screen transform onto a 900x1200 output and asks AnimeFilterViewModel to blend
 * background, face and mask. It then hands the result to a coroutine launched in that view model's
 * scope.
 */
package com.rensalor.android.meta.moudle.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.anime.EditClickListener;
import app.anime.AnimeFilterViewModel;
import app.anime.FilterAdapter;
import app.anime.SaveFilterCoroutine;
import app.anime.ScrollToPositionListener;

import base.BaseActivity;

import ui.binding.MainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import com.rensalor.android.meta.MainApplication;
import com.rensalor.android.meta.R;
import com.rensalor.android.meta.view.ScrollerRecyclerView;

import app.bundle.BundleBuilder;
import util.PaddingItemDecoration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import filter.FilterData;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Lazy;

import observers.LoadingObserver;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

public final class EditActivity extends BaseActivity {
    public static final int NO_POSITION = 0;

    /**
     * Starts true so the first onStart skips the list refresh; onStart clears it for good.
     */
    public boolean firstStart;
    public String imageUri;
    public MainLayoutBinding binding;
    /**
     * Resolved on first getViewModel call, not at construction, so the activity's store and
     * factory are read only once the activity is live.
     */
    public final Lazy viewModel;
    public boolean showRealEffect;

    public EditActivity() {
        DefaultFactoryProvider defaultFactory = new DefaultFactoryProvider(this);
        // Both producers are only invoked by ViewModelLazy when the value is first read, which is
        // why they can be built before onCreate.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AnimeFilterViewModel.class), new ViewModelStoreProvider(this), defaultFactory);
        firstStart = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        MainLayoutBinding inflated = (MainLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        setContentView(getBinding().getRoot());
        FirebaseAnalytics.getInstance(this).logEvent("page", BundleBuilder.build("page", "Edit").bundle);
        setToolbar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new EditClickListener(this,0));
        // Reads the flag and then stores false, so showRealEffect is true only the first time this
        // screen is created on a fresh install or cleared data.
        showRealEffect = MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).getBoolean("show_real_effect_image", true);
        MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).edit().putBoolean("show_real_effect_image", false).commit();
        RecyclerView recyclerView = getBinding().recyclerView;
        List<FilterData> filters = FilterData.all;
        ScrollerRecyclerView scrollerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(scrollerView, "binding.recyclerView");
        recyclerView.setAdapter(new FilterAdapter(filters, scrollerView,this));
        getBinding().recyclerView.setHasFixedSize(true);
        // Adds spacing between items through PaddingItemDecoration.
        getBinding().recyclerView.addItemDecoration((new PaddingItemDecoration(1, null)));
        String stringExtra = getIntent().getStringExtra("image_uri");
        // The "image_uri" extra is required; a missing one makes this check throw and the activity
        // fails to start.
        Intrinsics.checkNotNull(stringExtra);
        this.imageUri = stringExtra;
        String filterName = getIntent().getStringExtra("filter");
        // Positioning must wait for the list to be laid out, so the scroll happens in the first
        // global-layout callback.
        getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                if (getBinding().recyclerView.getViewTreeObserver() != null) {
                    // Unregisters itself so the scroll runs once, not on every later layout pass.
                    getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                FilterData filter = FilterData.byName.get(filterName);
                List<FilterData> indexOfFirst = FilterData.all;
                Intrinsics.checkNotNullParameter(indexOfFirst, "$this$indexOf");
                // Gives -1 if the name is unknown or the extra is absent, since byName then yields
                // null.
                int i = indexOfFirst.indexOf(filter);
                getBinding().recyclerView.scrollToPosition(i);
                EditActivity activity = EditActivity.this;
                FilterData para = filter;
                // The "filter" extra must name a known filter, or this check throws inside the
                // layout callback.
                Intrinsics.checkNotNull(para);
                // A second listener is queued for the next layout, after scrollToPosition has
                // taken effect, and gets the index and filter to act on.
                activity.getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToPositionListener(activity,i,para));
            }

        });
        getBinding().guideButton.setOnClickListener(new EditClickListener(this,1));
        // Same read-then-clear pattern as the real-effect flag: the guide group is shown only on
        // the first visit.
        if (MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).getBoolean("show_edit_guide", true)) {
            getBinding().guideGroup.setVisibility(View.VISIBLE);
            MainApplication.getInstance().getSharedPreferences("meta", Context.MODE_PRIVATE).edit().putBoolean("show_edit_guide", false).commit();
        }
        // Observing with this activity as lifecycle owner stops updates once the activity is
        // destroyed.
        getViewModel().loadingState.observe(this, new LoadingObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Saving only proceeds when all three layers are loaded; otherwise the item falls through
        // to the superclass handling.
        if ((item.getItemId() == R.id.save) &&
                !(getBinding().image.getBgBitmap() == null) &&
                !(getBinding().image.getFaceBitmap() == null) &&
                !(getBinding().image.getMaskBitmap() == null)
        ) {
            // Layout-param sizes stand in for the view's size in pixels in the scaling below.
            float viewWidth = getBinding().image.getLayoutParams().width;
            float viewHeight =  getBinding().image.getLayoutParams().height;
            Bitmap faceBitmap = getBinding().image.getFaceBitmap();
            Intrinsics.checkNotNull(faceBitmap);
            int faceBitmapWidth = faceBitmap.getWidth();
            Bitmap faceBitmap2 = getBinding().image.getFaceBitmap();
            Intrinsics.checkNotNull(faceBitmap2);
            int faceBitmapHeight = faceBitmap2.getHeight();
            Matrix viewMatrix = getBinding().image.getFaceMatrix();
            float displayWidth = 900;
            float displayHeight = 1200;
            Bitmap faceBitmap3 = getBinding().image.getFaceBitmap();
            Intrinsics.checkNotNull(faceBitmap3);
            // Read from the same bitmap as faceBitmapWidth and faceBitmapHeight, so the first
            // postScale below is 1 in each axis.
            int widthInDP = faceBitmap3.getWidth();
            Bitmap faceBitmap4 = getBinding().image.getFaceBitmap();
            Intrinsics.checkNotNull(faceBitmap4);
            int heightInDP = faceBitmap4.getHeight();

            // Carry the face transform from view coordinates over to the 900x1200 output image.
            Matrix outputMatrix = new Matrix();
            RectF outputTransformedBounds = new RectF();
            RectF inputBounds = new RectF();
            inputBounds.right = (float)faceBitmapWidth;
            inputBounds.bottom = (float)faceBitmapHeight;
            // Finds where the face bitmap's bounds sit on screen after the user's transform.
            viewMatrix.mapRect(outputTransformedBounds, inputBounds);
            // The on-screen top-left corner, scaled to the output: with a 450x600 view and a
            // mapped left/top of 45/60, X = 45/450*900 = 90 and Y = 60/600*1200 = 120.
            float X = outputTransformedBounds.left / viewWidth * displayWidth;
            float Y = outputTransformedBounds.top / viewHeight * displayHeight;
            outputMatrix.postScale((float)faceBitmapWidth / (float)widthInDP, (float)faceBitmapHeight / (float)heightInDP);
            outputMatrix.postConcat(viewMatrix);
            // Scales about the view centre, which moves the corner: with the numbers above the
            // factor is 2 about (225, 300), so left 45 maps to 225 + (45-225)*2 = -135.
            outputMatrix.postScale(displayWidth / viewWidth, displayHeight / viewHeight, viewWidth / 2, viewHeight / 2);
            RectF transformRectf = new RectF();
            RectF rect = new RectF();
            rect.right = (float)widthInDP;
            rect.bottom = (float)heightInDP;
            outputMatrix.mapRect(transformRectf, rect);
            // Shifts the result so its corner lands on (X, Y); in the example the x shift is 90 -
            // (-135) = 225.
            outputMatrix.postTranslate(X - transformRectf.left, Y - transformRectf.top);
            // Holds the blended bitmap in a mutable box so the save coroutine can read it.
            ObjectRef ref = new ObjectRef<>();
            AnimeFilterViewModel filterViewModel = this.getViewModel();
            Bitmap bgBitmap = getBinding().image.getBgBitmap();
            Intrinsics.checkNotNull(bgBitmap);
            Bitmap faceBitmap5 = getBinding().image.getFaceBitmap();
            Intrinsics.checkNotNull(faceBitmap5);
            Bitmap maskBitmap = getBinding().image.getMaskBitmap();
            Intrinsics.checkNotNull(maskBitmap);
            ref.element = filterViewModel.blendLayers(900, 1200, bgBitmap, faceBitmap5, outputMatrix, maskBitmap);
            // Runs in the view model's scope, so the coroutine is cancelled when that view model
            // is cleared rather than when this activity is.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFilterCoroutine(this,ref,null));
        }
        // Returns the superclass result for every item, save included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On a restart, for example when coming back from another screen, every list item is
        // rebound so item state is redrawn.
        if (!firstStart) {
            RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        firstStart = false;
    }

    /**
     * Throws if called before onCreate has set the binding.
     */
    public final MainLayoutBinding getBinding() {
        MainLayoutBinding binding= this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final AnimeFilterViewModel getViewModel() {
        return (AnimeFilterViewModel) viewModel.getValue();
    }
}
