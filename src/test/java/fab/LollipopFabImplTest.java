/*
 * Tests how LollipopFabImpl works out a floating action button's shadow padding and passes it to
 * its ShadowViewDelegate. The Delegate stub records the last padding it is given and lets each
 * test switch compat padding on or off. A button measured at 60 × 60 with elevation 4 gives one
 * rect with compat padding and another without, both from getPadding and from the shadow and
 * elevation change hooks. A last test checks that the pre-draw listener copies the view's
 * rotation.
 */
package fab;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LollipopFabImplTest {
    static class Delegate implements ShadowViewDelegate {
        boolean compatPadding;
        /**
         * Holds the last values passed to setShadowPadding.
         */
        Rect padding = new Rect();
        @Override public float getRadius() { return 0; }
        @Override public void setShadowPadding(int left, int top, int right, int bottom) { padding.set(left, top, right, bottom); }
        @Override public void setBackgroundDrawable(Drawable background) { }
        @Override public boolean isCompatPaddingEnabled() { return compatPadding; }
    }

    private static FloatingActionButton button() {
        FloatingActionButton button = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.rensalor.android.meta.R.style.AppTheme));
        // Measures the button at exactly 60 × 60 pixels before any padding is read.
        button.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        return button;
    }

    @Test
    public void paddingLeavesRoomForTheShadowOnlyWithCompatPadding() {
        FloatingActionButton view = button();
        view.setElevation(4f);
        Delegate delegate = new Delegate();
        LollipopFabImpl impl = new LollipopFabImpl(view, delegate);
        Rect rect = new Rect();
        delegate.compatPadding = true;
        impl.getPadding(rect);
        // With compat padding on, elevation 4 gives 4 on the sides and 6 at the top and bottom.
        assertEquals(new Rect(4, 6, 4, 6), rect);
        delegate.compatPadding = false;
        impl.getPadding(rect);
        assertEquals(new Rect(-30, -30, -30, -30), rect);
    }

    @Test
    public void shadowAndElevationChangesPassThePaddingOn() {
        FloatingActionButton view = button();
        view.setElevation(4f);
        Delegate delegate = new Delegate();
        delegate.compatPadding = true;
        LollipopFabImpl impl = new LollipopFabImpl(view, delegate);
        impl.onCompatShadowChanged();
        assertEquals(new Rect(4, 6, 4, 6), delegate.padding);
        delegate.compatPadding = false;
        // After new elevations are passed in with compat padding off, the delegate gets the same
        // rect that getPadding gives without compat padding.
        impl.onElevationsChanged(2f, 3f, 6f);
        assertEquals(new Rect(-30, -30, -30, -30), delegate.padding);
    }

    @Test
    public void rotationListenerFollowsTheView() {
        FloatingActionButton view = button();
        LollipopFabImpl impl = new LollipopFabImpl(view, new Delegate());
        view.setRotation(45f);
        // The pre-draw hook copies the view's current rotation into the impl.
        new FabRotationListener(impl).onPreDraw();
        assertEquals(45f, impl.rotation, 0f);
    }
}
