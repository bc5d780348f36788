/*
 * Turns the answer of a Play Billing purchases query into the app's VIP state, then calls the
 * matching callback; either callback may be null.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import vip.FilterRules

/**
 * Restore: the active subscriptions that Play Billing returns decide whether the user is
 * subscribed and VIP.
 */
class ActivePurchasesListener(
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Any response code but 0 (OK) counts as failure, and the VIP state is left as it was.
        if (billingResult.responseCode != 0) {
            onFailure?.invoke()
            return
        }
        val active = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (active != null) FilterRules.PayVip(true, active.skus[0], active.purchaseToken)
        else FilterRules.PayVip(false, "", "")
        onSuccess?.invoke()
    }
}
