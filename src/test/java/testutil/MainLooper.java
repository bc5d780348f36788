package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets background work finish: runs the main looper until the condition holds, for three seconds at most. */
public final class MainLooper {
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 10 ms give the three-second limit.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        // One more idle runs callbacks posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
