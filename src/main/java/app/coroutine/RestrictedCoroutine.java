/*
 * Continuation whose context is always the empty coroutine context, for coroutines with restricted
 * suspension.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
  
  public RestrictedCoroutine(@Nullable Continuation<Object> completion) {
    super(completion);
      boolean flag;
      // A null completion is accepted without a check. Otherwise its context must be the very
      // EmptyCoroutineContext instance, compared by identity, or the constructor throws
      // IllegalArgumentException.
      if (completion != null) {
          CoroutineContext context = completion.getContext();
          if (context == (CoroutineContext) EmptyCoroutineContext.INSTANCE) {
              flag = true;
          } else {
              flag = false;
          }
    
          if (!flag) {
              throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
          }
      }
  }
  
  @NotNull
  @Override
  public CoroutineContext getContext() {
    // Returns the empty context whatever the completion carries.
    return (CoroutineContext)EmptyCoroutineContext.INSTANCE;
  }
}
