package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.rensalor.android.meta.moudle.edit.EditActivity;

/**
 * Shows the edit screen's loading views while the view model works.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final EditActivity activity;

    public LoadingObserver(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Null counts as not loading, since only Boolean.TRUE shows the views.
        activity.getBinding().loadingGroup.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
