/*
 * Sends the picture at a stored uri string to another app: each click builds an ACTION_SEND intent
 * of type image/jpeg with the parsed uri as its stream, and opens the system chooser over it.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the saved picture through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final String uri;
    public final Activity activity;

    public ShareClickListener(String uri, Activity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the app picked in the chooser read the stream uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
