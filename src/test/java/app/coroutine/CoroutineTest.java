/*
 * Checks two coroutine base classes through minimal subclasses whose body just returns Unit.
 * RestrictedCoroutine accepts a null completion, or one whose context is EmptyCoroutineContext,
 * and rejects any other context with IllegalArgumentException. CoroutineWithContext reports its
 * completion's context and fails with NullPointerException when there is no completion. A
 * completion stub that ignores resumes supplies each context.
 */
package app.coroutine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class CoroutineTest {
    private static Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return context; }
            @Override public void resumeWith(Object result) { }
        };
    }

    private static class Restricted extends RestrictedCoroutine {
        Restricted(Continuation<Object> completion) { super(completion); }
        @Override protected Object invokeSuspend(Object result) { return Unit.INSTANCE; }
    }

    private static class WithContext extends CoroutineWithContext {
        WithContext(Continuation<Object> completion) { super(completion); }
        @Override protected Object invokeSuspend(Object result) { return Unit.INSTANCE; }
    }

    @Test
    public void restrictedSuspensionNeedsTheEmptyContext() {
        // A null completion must be accepted; reaching the next line without an exception is the
        // whole check.
        new Restricted(null);
        assertSame(EmptyCoroutineContext.INSTANCE, new Restricted(completion(EmptyCoroutineContext.INSTANCE)).getContext());
        assertThrows(IllegalArgumentException.class, () -> new Restricted(completion(Dispatchers.getIO())));
    }

    @Test
    public void takesItsContextFromTheCompletion() {
        assertSame(Dispatchers.getIO(), new WithContext(completion(Dispatchers.getIO())).getContext());
        // The lambda covers both construction and getContext, so the test holds whichever of the
        // two reads the missing completion.
        assertThrows(NullPointerException.class, () -> new WithContext(null).getContext());
    }
}
