package app.util;

/**
 * Implementations hand back a value each time get is called; nothing here fixes whether it is
 * shared or new.
 */
public interface Supplier<T> {
  /**
   * Returns a supplied object.
   */
  T get();
}
