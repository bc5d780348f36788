/*
 * Covers three utilities. It checks ZipEntry value equality and its directory and stored flags. It
 * checks DeferredFactory, which builds a QrSettings, QrCodeBuilder or QrCode depending on the
 * providers and trailing marker argument it gets. It checks SyncTask, which passes an AssetPack's
 * active names to a sync service and stores the names the returned task reports.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

import tasks.ListenableTask;

public class UtilTest {
    @Test
    public void zipEntriesAreEqualByValueIncludingHeaderBytes() {
        ZipEntry a = new ZipEntry("dir/", 5, 0, false, true, new byte[]{1, 2});
        ZipEntry b = new ZipEntry("dir/", 5, 0, false, true, new byte[]{1, 2});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Entries differ when a single header byte changes or the name is null, while a and b hold
        // separate arrays yet are equal, so equals compares array contents.
        assertNotEquals(a, new ZipEntry("dir/", 5, 0, false, true, new byte[]{1, 3}));
        assertNotEquals(a, new ZipEntry(null, 5, 0, false, true, new byte[]{1, 2}));
        assertTrue(a.isDirectory());
        assertTrue(a.isStored());
        // A null name is simply not a directory and does not throw.
        assertFalse(new ZipEntry(null, 0, 8, false, false, null).isDirectory());
    }

    @Test
    public void deferredFactoryBuildsEachVariantFromItsProviders() {
        AssetPack pack = new AssetPack();
        QrVersion version = new QrVersion(4);
        QrMask mask = new QrMask(3);
        AtomicInteger lazyCalls = new AtomicInteger();
        // Every get on this provider bumps one shared counter, so the count shows when and how
        // often the factory reads those providers.
        Provider<Object> counted = () -> lazyCalls.incrementAndGet();

        QrSettings settings = (QrSettings) new DeferredFactory(() -> pack, counted, () -> version, counted).get();
        assertSame(pack, settings.pack);
        assertSame(version, settings.version);
        // Building the settings reads no counted provider. The first useMask.get reads it once,
        // and the second returns the same 1 without another call.
        assertEquals(0, lazyCalls.get());
        assertEquals(1, settings.useMask.get());
        assertEquals(1, settings.useMask.get());

        QrCodeBuilder builder = (QrCodeBuilder) new DeferredFactory(() -> pack, counted, counted, () -> version, new byte[0]).get();
        assertSame(version, builder.version);

        // An empty anonymous Component is enough, since the test only checks that it is passed
        // through by reference.
        common.Component component = new common.Component() { };
        QrCode code = (QrCode) new DeferredFactory(() -> settings, () -> pack, () -> mask, () -> component, new char[0]).get();
        assertSame(settings, code.settings);
        assertSame(pack, code.pack);
        assertSame(mask, code.mask);
        assertSame(component, code.component);
    }

    @Test
    public void syncTaskHandsTheSyncedNamesToTheAssetPack() {
        AssetPack pack = new AssetPack();
        pack.active.addAll(Arrays.asList("fonts", "filters"));
        ListenableTask task = new ListenableTask();
        List<String>[] asked = new List[1];
        AssetPackContext.SyncService service = names -> {
            asked[0] = names;
            return task;
        };
        // The direct executor runs listeners on the calling thread, so setResult below updates the
        // pack before it returns.
        Executor direct = Runnable::run;
        new SyncTask(new AssetPackContext(() -> service, () -> direct, pack)).run();
        assertEquals(Arrays.asList("fonts", "filters"), asked[0]);
        // Nothing is recorded as synced until the task completes.
        assertTrue(pack.synced.isEmpty());

        task.setResult(Arrays.asList("fonts"));
        assertEquals(Arrays.asList("fonts"), pack.synced);
        // Only the names the task reports end up in synced, and the task keeps no listeners after
        // delivering its result.
        assertTrue(task.listeners.isEmpty());
    }
}
