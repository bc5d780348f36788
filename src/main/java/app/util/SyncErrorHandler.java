/*
 * Logs a warning that includes the exception text when syncing the active asset packs fails; the
 * one shared INSTANCE has no state.
 */
package app.util;

import android.util.Log;

public final class SyncErrorHandler implements tasks.FailureListener {

        public static final tasks.FailureListener INSTANCE = new SyncErrorHandler();

        @Override
        public final void onFailure(Exception exc) {
            AssetPackContext.logger.log(Log.WARN, String.format("Could not sync active asset packs. %s", exc), new Object[0]);
        }
    }
