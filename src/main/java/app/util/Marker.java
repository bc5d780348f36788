package app.util;

/**
 * Marks the shared placeholder values.
 */
public interface Marker {
}
