/*
 * Links a frame to its caller, or null when there is none.
 */
package app.coroutine;

import org.jetbrains.annotations.Nullable;

public abstract interface CallerFrame {
  
  @Nullable
  public CallerFrame getCaller();
}
