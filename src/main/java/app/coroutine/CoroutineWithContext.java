/*
 * Base continuation that fixes its coroutine context at construction, either passed in or taken
 * from the completion, and serves it through getContext. The intercepted field holds a wrapped
 * continuation; releaseIntercepted hands it back to the interceptor found in that context and then
 * sets the completed marker.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CoroutineWithContext extends BaseContinuationImpl {
  @Nullable
  public transient Continuation<Object> intercepted;
  @Nullable
  public final CoroutineContext context;
  
  /**
   * Stores the context as given, so passing null here makes getContext fail later.
   */
  public CoroutineWithContext(@Nullable Continuation<Object> completion, @Nullable CoroutineContext context) {
    super(completion);
    this.context = context;
  }
  
  public CoroutineWithContext(@Nullable Continuation<Object> completion) {
    super(completion);
    // Without a completion there is nothing to inherit, so context stays null.
    this.context = (completion != null) ? completion.getContext() : null;
  }
  
  @NotNull
  @Override
  public CoroutineContext getContext() {
      CoroutineContext it = this.context;
      // Fails fast instead of returning null, since the return is declared not null.
      Intrinsics.checkNotNull(it);
    return it;
  }
  
  @Override
  public void releaseIntercepted() {
    Continuation<Object> intercepted = this.intercepted;
    // Skips the release when nothing is stored or the field points back at this object, as there
    // is then no separate continuation to hand back.
    if (intercepted != null && intercepted != this) {
          var context = this.context;
          Intrinsics.checkNotNull(context);
          // The interceptor is looked up by its key; a context without one fails the null check
          // instead of releasing.
          CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
          Intrinsics.checkNotNull(element);
          ((ContinuationInterceptor)element).releaseInterceptedContinuation(intercepted);
      }
  
      // The completed marker records that the intercepted continuation has been released.
      this.intercepted = (Continuation) CompletedContinuation.INSTANCE;
  }
}
