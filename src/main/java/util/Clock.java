package util;

/** Tells the time in milliseconds since the epoch. */
public interface Clock {
    /**
     * Milliseconds since the epoch. This is wall time, so it can jump when the device clock
     * changes.
     */
    long now();
}
