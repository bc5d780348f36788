/*
 * Continuation for a lambda body that reports a fixed arity as a function and, when it has no
 * completion, prints itself as a lambda.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaCoroutine extends CoroutineWithContext implements FunctionBase<Object> {

  public final int arity;

  public LambdaCoroutine(int arity, Continuation<Object> completion) {
    super(completion);
    this.arity = arity;
  }

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public String toString() {
    return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
  }
}
