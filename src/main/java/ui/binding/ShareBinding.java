/*
 * Keeps final references to a home button, a share button, an image and a toolbar, taken from the
 * constructor's positional arguments after StaticBinding has received the common ones. The
 * imageView argument is stored as image.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

public abstract class ShareBinding extends StaticBinding {
    public final AppCompatButton homeButton;
    public final ImageView image;
    public final AppCompatButton shareButton;
    public final Toolbar toolbar;

    /**
     * Six views follow the common arguments, and two pairs share a type (ImageView,
     * AppCompatButton), so order matters.
     */
    public ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView doneButton, AppCompatButton homeButton, ImageView imageView, TextView savedText,
            AppCompatButton shareButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButton = homeButton;
        this.image = imageView;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;

}
