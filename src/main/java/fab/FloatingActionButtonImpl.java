package fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * What a floating action button's elevation and shadow handling rests on, in reach of this
 * package (Material keeps its own package-private): the button, its shadow delegate, the rotation
 * last seen, the state sets its elevation animators use, and the padding that leaves room for the
 * shadow.
 */
public abstract class FloatingActionButtonImpl {
    /**
     * The interpolator for the elevation animations.
     */
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    /**
     * Each set names the states one elevation animation is keyed to. A StateListAnimator takes the
     * first set that matches, so the more specific sets must come before ENABLED_STATE_SET and
     * EMPTY_STATE_SET.
     */
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    /**
     * This set matches every state, so it is the fallback and must be added last.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    public float rotation;
    /** Extra room the pressed state's elevation needs beyond the resting one. */
    public float pressedTranslationZ;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        // Taken from the view when this object is built. Later rotations reach this field only by
        // assignment.
        this.rotation = view.getRotation();
    }

    public abstract float getElevation();

    public abstract void jumpDrawableToCurrentState();

    public abstract void onDrawableStateChanged(int[] state);

    public abstract void updateFromViewRotation();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void onCompatShadowChanged();

    public abstract void setRippleColor(ColorStateList tint);

    /**
     * When this returns false, getPadding gives the shadow no room on any side.
     */
    public boolean shouldAddPadding() {
        return true;
    }

    /** Material grows a small button's bounds to the accessible touch size only when asked; this base never is. */
    public boolean shouldExpandBoundsForA11y() {
        return false;
    }

    /** Room for the shadow on each side: the elevation with the pressed lift, more below than beside. */
    public void getPadding(Rect rect) {
        // With elevation 6 and pressedTranslationZ 2 this is 8, giving 8 at the sides and 12 at
        // the top and bottom.
        float maxShadowSize = shouldAddPadding() ? getElevation() + pressedTranslationZ : 0;
        int horizontal = (int) Math.ceil(maxShadowSize);
        // Rounded up so the shadow is never clipped. For example, 6.5 gives 7 at the sides and
        // ceil(9.75) = 10 at the top and bottom.
        int vertical = (int) Math.ceil(maxShadowSize * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Call this again after the elevation or pressedTranslationZ changes, since the delegate keeps
     * only the last padding it was given.
     */
    public void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
