/*
 * FloatingActionButtonImpl subclass that drives the button's shadow through the view's own
 * elevation and translationZ, using a StateListAnimator. onElevationsChanged builds one animator
 * per state. Pressed, hovered and focused states animate to the base elevation plus their
 * translationZ, the plain enabled state brings translationZ back to 0, and the disabled fallback
 * animates both values to 0. Padding depends on the shadow delegate's compat-padding setting and
 * on whether bounds are expanded for accessibility. The drawable-state, rotation and ripple hooks
 * are left empty.
 */
package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shadow.ShadowViewDelegate;

public class LollipopFabImpl extends FloatingActionButtonImpl {

    public LollipopFabImpl(
            FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public boolean shouldAddPadding() {
        // Padding is added when compat padding is on, or when it is off and bounds are not
        // expanded for accessibility. Only compat padding off with expanded bounds skips it.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ,
                                    float pressedTranslationZ) {
        // A StateListAnimator uses the first state set that matches, so the pressed set is added
        // before the hover and focus sets and the broader enabled set comes after them.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Animate elevation and translationZ to our base elevation values when enabled + pressed
        stateListAnimator.addState(
                PRESSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, pressedTranslationZ));

        // Same deal for when we're enabled + hovered + focused
        stateListAnimator.addState(
                HOVERED_FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // Same deal for when we're enabled + focused
        stateListAnimator.addState(
                FOCUSED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // Same deal for when we're enabled + hovered
        stateListAnimator.addState(
                HOVERED_ENABLED_STATE_SET,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        // Elevation jumps to its base value with duration 0 before any translationZ change.
        animators.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Up to API 24, hold the current translationZ before animating it back to 0
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z,
                    view.getTranslationZ()).setDuration(100));
        }
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));
        // Run in sequence, the set takes 200 ms on API 24 and lower, which includes the hold, and
        // 100 ms on later releases.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(ENABLED_STATE_SET, set);

        // Same deal for when we're disabled
        stateListAnimator.addState(
                EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

        // EMPTY_STATE_SET matches every state, so adding it last makes it the fallback whenever
        // none of the enabled sets match, as when the button is disabled.
        view.setStateListAnimator(stateListAnimator);

        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public void setRippleColor(ColorStateList tint) {

    }

    @Override
    public void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // Half the measured width, negated, on every side. Example: a width of 56 gives (0 -
            // 56) / 2 = -28, and 57 also gives -28 because integer division truncates toward zero.
            int minPadding = (0 - view.getMeasuredWidth()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            // Compat padding is off and bounds are expanded for accessibility, so no padding is
            // used.
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Sets elevation at once and animates translationZ over 100 ms alongside it, both under the
     * shared elevation interpolator.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        final AnimatorSet set = new AnimatorSet();

        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));

        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);

        return set;
    }

}
