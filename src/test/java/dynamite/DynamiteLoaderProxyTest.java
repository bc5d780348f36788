/*
 * Checks that the dynamite loader proxies write each call's arguments into a Binder transaction in
 * the right order and under the right transaction code. Loader is a local Binder that plays the
 * remote side: it checks the interface descriptor, reads the arguments back in the expected
 * layout, records them and replies with a wrapped "module". Each test calls every proxy method
 * once and compares the flat recording with the expected codes and values.
 */
package dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
    /** A loader that records each call's code and arguments and answers with a wrapper of "module". */
    static class Loader extends Binder {
        final String descriptor;
        final List<Object> calls = new ArrayList<>();

        Loader(String descriptor) {
            this.descriptor = descriptor;
        }

        /**
         * Reads one object-wrapper argument. In a single process the binder resolves to the
         * original wrapper, so unwrapping gives back the wrapped string, and a null binder gives
         * null.
         */
        Object read(Parcel data) {
            IBinder binder = data.readStrongBinder();
            return binder == null ? null : ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the proxy did not write this descriptor first, so a proxy speaking the
            // wrong interface fails here.
            data.enforceInterface(descriptor);
            calls.add(code);
            calls.add(read(data));
            calls.add(data.readString());
            // Code 7 sends a boolean as an int followed by a long; the other codes send an int,
            // and code 8 or any V2 call adds a second wrapper.
            if (code == 7) {
                calls.add(data.readInt());
                calls.add(data.readLong());
            } else {
                calls.add(data.readInt());
                if (code == 8 || descriptor.endsWith("V2")) calls.add(read(data));
            }
            reply.writeNoException();
            // The reply layout the proxies read: no exception, then the result wrapper's binder.
            reply.writeStrongBinder(ObjectWrapper.wrap("module").asBinder());
            return true;
        }
    }

    private static Object answer(IObjectWrapper wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }

    @Test
    public void loaderCallsSendTheirArgumentsInOrder() throws Exception {
        Loader loader = new Loader("com.google.android.gms.dynamite.IDynamiteLoader");
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(loader);
        IObjectWrapper context = ObjectWrapper.wrap("context");
        assertEquals("module", answer(proxy.loadModule(context, "fonts", 3)));
        proxy.loadModuleWithSelector(context, "fonts", 4, ObjectWrapper.wrap("selector"));
        proxy.loadModuleLocal(context, "fonts", 5);
        // The true flag shows up as the int 1 in the recording.
        proxy.loadModuleRemote(context, "fonts", true, 9L);
        assertEquals(java.util.Arrays.asList(
                2, "context", "fonts", 3,
                8, "context", "fonts", 4, "selector",
                4, "context", "fonts", 5,
                7, "context", "fonts", 1, 9L), loader.calls);
    }

    @Test
    public void v2CallsDifferOnlyInTheirCode() throws Exception {
        Loader loader = new Loader("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        DynamiteLoaderV2Proxy proxy = new DynamiteLoaderV2Proxy(loader);
        IObjectWrapper context = ObjectWrapper.wrap("context");
        // A null selector is still written, and it is read back as null.
        assertEquals("module", answer(proxy.loadModuleV2(context, "maps", 1, null)));
        proxy.loadModuleV2WithSelector(context, "maps", 2, ObjectWrapper.wrap("selector"));
        assertEquals(java.util.Arrays.asList(2, "context", "maps", 1, null, 3, "context", "maps", 2, "selector"), loader.calls);
        // The proxy hands back the binder it was built with.
        assertSame(loader, proxy.asBinder());
    }
}
