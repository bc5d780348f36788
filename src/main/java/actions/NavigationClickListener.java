package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rensalor.android.meta.MainActivity;

/**
 * Mode 0 (the toolbar's back) closes the screen; mode 1 (home) goes back to the home screen,
 * closing the screens above it.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Only mode 1 has a meaning of its own; any other mode only closes the screen.
     */
    public final Activity activity;
    public final int mode;

    public NavigationClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP closes the screens above an existing MainActivity, and SINGLE_TOP reuses
            // that instance instead of making a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        // In mode 1 this runs after the home screen is started.
        activity.finish();
    }
}
