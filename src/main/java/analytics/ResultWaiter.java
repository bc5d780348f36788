package analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits, for a bounded time, for the one result a task delivers under the key "r".
 */
public final class ResultWaiter {
    private final CountDownLatch done = new CountDownLatch(1);
    private Bundle result;

    public void deliver(Bundle bundle) {
        // The result is written before countDown, so an await that returns true sees it.
        result = bundle;
        // A second deliver replaces the result but cannot wake anyone again.
        done.countDown();
    }

    /** The delivered bundle, or null when none came within the time. */
    public Bundle awaitBundle(long timeoutMillis) {
        try {
            // False means the time ran out before any deliver.
            if (!done.await(timeoutMillis, TimeUnit.MILLISECONDS)) return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
            return null;
        }
        return result;
    }

    public String awaitString(long timeoutMillis) {
        return unwrap(awaitBundle(timeoutMillis), String.class);
    }

    /** The bundle's value as the given type; null when there is no bundle or no value. */
    public static <T> T unwrap(Bundle bundle, Class<T> type) {
        Object value = bundle == null ? null : bundle.get("r");
        // type.cast throws ClassCastException when the value is of another type.
        return value == null ? null : type.cast(value);
    }

    /** A bundle that carries value as the result. */
    public static Bundle wrap(Object value) {
        Bundle bundle = new Bundle();
        // Any other type, and null, leaves the bundle without "r".
        if (value instanceof String) bundle.putString("r", (String) value);
        else if (value instanceof Long) bundle.putLong("r", (Long) value);
        else if (value instanceof Integer) bundle.putInt("r", (Integer) value);
        else if (value instanceof java.util.ArrayList) bundle.putParcelableArrayList("r", (java.util.ArrayList) value);
        return bundle;
    }
}
