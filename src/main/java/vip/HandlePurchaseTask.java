/*
 * Runs as a coroutine body written as a class. It keeps one purchase and, when run, calls
 * PayManager.handlePurchasesSubscription with itself as the continuation. create and invoke each
 * build a fresh instance over the same purchase. invokeSuspend is a two-state machine driven by
 * label.
 */
package vip;

import com.android.billingclient.api.Purchase;

import app.coroutine.LambdaCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that hands one purchase to {@link PayManager#handlePurchasesSubscription}.
 */
public final class HandlePurchaseTask extends LambdaCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Purchase purchase;
    /**
     * The resume point is 0 before the handler is called and 1 after it. invokeSuspend sets 1
     * before the call, so a later resume skips straight to returning Unit.
     */
    public int label;

    public HandlePurchaseTask(Purchase purchase, Continuation<? super HandlePurchaseTask> continuation) {
        super(2, (Continuation) continuation);
        this.purchase = purchase;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new HandlePurchaseTask(this.purchase, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return new HandlePurchaseTask(this.purchase, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure from the suspended handler call, so an
        // error there surfaces from this coroutine instead of being passed on as a result.
        ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object outcome = PayManager.INSTANCE.handlePurchasesSubscription(purchase, this);
            // When the handler suspends, the suspension marker is passed up unchanged. Resuming
            // this object later re-enters with label 1 and finishes with Unit.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        }
        return Unit.INSTANCE;
    }
}
