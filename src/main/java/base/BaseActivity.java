package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the screens that set their own Toolbar as the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final void setToolbar(Toolbar toolbar) {
        // AppCompat throws if the window already has an action bar from its theme, so the screen's
        // theme must have none.
        setSupportActionBar(toolbar);
    }
}
