/*
 * Checks two billing pieces under Robolectric. The first is PurchaseUpdateHandler's resolvers,
 * which report the app's minimum SDK and its installer package. The second is a Provider that
 * hands a Container's components to a Registry on the registry's executor.
 */
package billing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import component.Container;
import component.Registry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class BillingPiecesTest {
    @Test
    public void versionResolversReadMinSdkAndTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        // The test app's min SDK is 21 and it has no installer, which the resolver reports as an
        // empty string.
        assertEquals("21", PurchaseUpdateHandler.sdkVersionResolver.resolveValue(app));
        assertEquals("", PurchaseUpdateHandler.installerResolver.resolveValue(app));
    }

    @Test
    public void registryProviderTakesTheContainerInOnItsExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Registry registry = new Registry(executor);
        Container container = new Container();
        container.components.add("analytics");
        int before = Container.state;
        ((Future<?>) new Provider(container, registry).get()).get();
        // Waiting on the returned Future makes sure the executor job ran before the counts are
        // read: one component is registered and Container.state has grown by one.
        assertEquals(1, registry.components.size());
        assertEquals(before + 1, Container.state);
        // Stops the single worker thread so it does not outlive the test.
        executor.shutdown();
    }
}
