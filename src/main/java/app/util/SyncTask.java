/*
 * Asks the holder's service to sync the asset pack's active pack names, then adds two listeners to
 * the returned task: one passes success to the asset pack's onActivePacksSynced, the other passes
 * failure to the shared warning logger, each through an executor from the holder.
 */
package app.util;

import java.util.concurrent.Executor;
import tasks.ExecutorListener;
import tasks.FailureListener;
import tasks.ListenableTask;
import tasks.SuccessListener;

public final class SyncTask implements Runnable {

        public final AssetPackContext holder;

        public SyncTask(AssetPackContext holder) {
            this.holder = holder;
        }

        @Override
        public final void run() {
            // The active pack names are read when run executes, not when the task is constructed.
            ListenableTask task = holder.service.get().syncActivePacks(holder.assetPack.activePackNames());
            Executor executor = holder.executor.get();
            AssetPack assetPack = holder.assetPack;
            task.listeners.add(new ExecutorListener<>(executor, (SuccessListener) assetPack::onActivePacksSynced));
            task.notifyListeners();
            Executor failureExecutor = holder.executor.get();
            FailureListener errorHandler = SyncErrorHandler.INSTANCE;
            task.listeners.add(new ExecutorListener<>(failureExecutor, errorHandler));
            task.notifyListeners();
        }
    }
