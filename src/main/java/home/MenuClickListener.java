package home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rensalor.android.meta.moudle.subscribe.SubscribeActivity;

/**
 * The app bar's VIP icon: opens the subscribe screen, telling it that it came from the home page.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final Activity activity;

    public MenuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SubscribeActivity.class);
        // This extra names the home page as the place the subscribe screen was opened from.
        intent.putExtra("from", "Main");
        activity.startActivity(intent);
    }
}
