/*
 * Click handler for an EditActivity whose behaviour is picked by the action code given at
 * construction: code 0 closes the activity, and any other code hides the guide group in the
 * activity's binding.
 */
package app.anime;

import android.view.View;

import com.rensalor.android.meta.moudle.edit.EditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final EditActivity activity;

    public EditClickListener(EditActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 takes the default branch, so codes 1, 2 and higher all hide the
        // guide.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Hidden with GONE, so the overlay also stops taking layout space.
                this.activity.getBinding().guideGroup.setVisibility(View.GONE);
                return;
        }
    }
}
