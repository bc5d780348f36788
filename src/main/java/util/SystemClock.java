package util;

/** A {@link Clock} that returns {@link System#currentTimeMillis()}. */
public class SystemClock implements Clock {

    /**
     * The class keeps no state, so one shared instance is enough.
     */
    public static final SystemClock INSTANCE = new SystemClock();

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
