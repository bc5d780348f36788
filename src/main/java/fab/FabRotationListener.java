/*
 * Pre-draw listener that copies the FAB view's rotation into the FloatingActionButtonImpl and
 * calls updateFromViewRotation only when the rotation changed since the last check. Returning true
 * lets every draw go ahead.
 */
package fab;

import android.view.ViewTreeObserver;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        float rotation = this.fab.view.getRotation();
        if (this.fab.rotation != rotation) {
            this.fab.rotation = rotation;
            this.fab.updateFromViewRotation();
        }
        return true;
    }
}
