package app.bundle;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event. The int and Object arguments are the defaults mask
 * and marker of the compiled default-argument constructor: the bundle always starts new and empty.
 */
public final class BundleBuilder {
    public final Bundle bundle = new Bundle();

    public BundleBuilder(int defaults, Object marker) {
    }

    public void put(String key, String value) {
        bundle.putString(key, value);
    }

    /** A builder holding the one parameter key = value. */
    public static BundleBuilder build(int defaults, Object marker, String key, String value) {
        BundleBuilder builder = new BundleBuilder(defaults, marker);
        builder.put(key, value);
        return builder;
    }
}
