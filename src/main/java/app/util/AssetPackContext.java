package app.util;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import tasks.ListenableTask;

/**
 * What a sync of the active asset packs needs: the service that syncs them, the executor its
 * listeners run on, and the asset pack.
 */
public final class AssetPackContext {
    public static final Logger logger = new Logger("AssetPackContext");

    public interface SyncService {
        ListenableTask syncActivePacks(List<String> names);
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object[] args) {
            // priority is an android.util.Log level such as Log.DEBUG. String.format throws when
            // format and args do not match.
            Log.println(priority, tag, String.format(format, args));
        }
    }

    /**
     * Providers, so the service and executor are fetched when used rather than when this is built.
     */
    public final Provider<SyncService> service;
    public final Provider<Executor> executor;
    public final AssetPack assetPack;

    public AssetPackContext(Provider<SyncService> service, Provider<Executor> executor, AssetPack assetPack) {
        this.service = service;
        this.executor = executor;
        this.assetPack = assetPack;
    }
}
