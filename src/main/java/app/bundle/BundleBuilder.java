package app.bundle;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event. The bundle always starts new and empty.
 */
public final class BundleBuilder {
    public final Bundle bundle = new Bundle();

    public void put(String key, String value) {
        // A second put with the same key replaces the value.
        bundle.putString(key, value);
    }

    /** A builder holding the one parameter key = value. */
    public static BundleBuilder build(String key, String value) {
        // More parameters can be added with put on the returned builder.
        BundleBuilder builder = new BundleBuilder();
        builder.put(key, value);
        return builder;
    }
}
