/*
 * Manages Google Play subscription billing through one shared BillingClient: initBillingClient
 * must run before startConnection, and the SKU list must be loaded before a purchase can start.
 * When setup succeeds, BillingSetupListener can query active purchases and loads SkuDetails if
 * none are cached, then runs its success callback. launchPurchaseFlow and changeSubscription store
 * the caller's callbacks in shared fields and open the Play purchase screen.
 * handlePurchasesSubscription later acknowledges a purchased subscription, records it with
 * FilterRules.PayVip, fires the stored callback once and then clears both callbacks.
 */
package vip

import android.app.Activity
import android.content.Context
import android.util.Log
import billing.ActivePurchasesListener
import billing.PurchaseUpdateHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.rensalor.android.meta.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google支付管理（单例类，功能可自由拓展）
 */
object PayManager {

    /**
     * Null until initBillingClient runs. While it is null, the ?. calls in startConnection,
     * changeSubscription and queryActivePurchases do nothing, and the !! calls throw.
     */
    @JvmField
    var billingClient: BillingClient? = null

    /**
     * Set at the start of each purchase or change flow and cleared after one use, so each flow
     * must pass its own callbacks again.
     */
    @JvmField
    var successCallback: (() -> Unit)? = null
    @JvmField
    var failureCallback: ((String) -> Unit)? = null

    /**
     * Written only by BillingSetupListener: true after a successful setup, and false after a setup
     * error or a disconnect.
     */
    @JvmField
    var connected = false
    /**
     * Cache filled by querySkuDetails. The purchase and change flows dereference it with !!, so
     * they throw if it was never loaded, and setup skips the query when it is already set.
     */
    @JvmField
    var skuDetailsList: List<SkuDetails>? = null

    // 该事件监听器类，监听购买事件的状态更新事件，是由内部购买流程触发的。
    // PurchaseUpdateHandler handles the same codes and also 7 (already owned), so it is the one registered.
    @JvmField
    val purchaseListener: PurchasesUpdatedListener = PurchaseUpdateHandler.purchasesUpdatedListener

    private val lambdaPurchaseListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // 订阅购买成功
                    if (!purchases.isNullOrEmpty()) {
                        val purchase = purchases[0]
                        GlobalScope.launch {
                            handlePurchasesSubscription(purchase)
                        }
                    } else {
                        failureCallback?.let {
                            failureCallback?.invoke("onPurchasesUpdated_else")
                            // 清空（置空）回调
                            clearCallbacks()
                        }
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Log.e("goole支付", "user cancelled purchase")
                }
                else -> {
                    failureCallback?.let {
                        failureCallback?.invoke("onPurchasesUpdated_" + billingResult.responseCode)
                        clearCallbacks()
                    }
                }
            }
        }

    // 每次使用PayManager开启支付时，都可以重新传递回调给PayManager
    fun clearCallbacks() {
        successCallback = null
        failureCallback = null
    }

    /**
     * 初始化
     */
    fun initBillingClient(context: Context) {
        // The null check means only the first call builds a client, and any later context is
        // ignored.
        if (billingClient == null) {
            billingClient =
                BillingClient.newBuilder(context).setListener(purchaseListener)
                    .enablePendingPurchases().build()
        }
    }

    /**
     * 连接谷歌服务
     */
    fun startConnection(
        queryActive: Boolean,
        onSuccess: (() -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        // Connection is asynchronous, and its outcome is delivered to a new BillingSetupListener
        // that carries these callbacks.
        billingClient?.startConnection(BillingSetupListener(queryActive, onSuccess, onFailure))
    }

    /**
     * 查询SkuDetails（一般启动后，必须执行一次）
     */
    suspend fun querySkuDetails(onSuccess: (() -> Unit)?, onFailure: ((String) -> Unit)?) {
        val skuList = ArrayList<String>()
        for (s in FilterRules.skuIds) skuList.add(s)
        val params = SkuDetailsParams.newBuilder()
        // The "subs" type restricts the query to subscription products listed in
        // FilterRules.skuIds.
        params.setSkusList(skuList).setType("subs")
        // The suspend extension runs on the IO dispatcher. billingClient!! throws if
        // initBillingClient has not run.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient!!.querySkuDetails(params.build())
        }
        // Both conditions must hold, so an OK response with a null list still takes the failure
        // path.
        if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsResult.skuDetailsList != null) {
            skuDetailsList = skuDetailsResult.skuDetailsList
            // clearCallbacks resets the shared purchase callbacks, not the onSuccess and onFailure
            // parameters passed in here.
            onSuccess?.let {
                onSuccess.invoke()
                clearCallbacks()
            }
        } else {
            onFailure?.let {
                onFailure.invoke("querySkuDetails2_" + skuDetailsResult.billingResult.responseCode)
                clearCallbacks()
            }
        }
    }

    /**
     * 启动购买流程
     */
    fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        sListener: () -> Unit,
        fListener: (String) -> Unit
    ) {
        successCallback = sListener
        failureCallback = fListener
        // The loop keeps the last SKU whose id equals productId. If none matches, skuDetails stays
        // null and the !! below throws.
        var skuDetails: SkuDetails? = null
        skuDetailsList!!.forEach {
            if (it.sku == productId) skuDetails = it
        }
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        // This code only reports whether the purchase screen could open; the purchase result
        // arrives later at the listener registered on the client.
        val responseCode = billingClient!!.launchBillingFlow(activity, billingFlowParams).responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            failureCallback?.let {
                it.invoke("launch_else_" + responseCode)
                clearCallbacks()
            }
        }
    }

    /**
     * Connects first, then starts the purchase flow once the products are known.
     */
    fun connectAndPurchase(
        activity: Activity,
        productId: String,
        sListener: () -> Unit,
        fListener: (String) -> Unit
    ) {
        // Connects without querying active purchases. The purchase starts inside the success
        // callback, which runs either at once from the cached SKU list or after querySkuDetails
        // has loaded it.
        startConnection(false, { launchPurchaseFlow(activity, productId, sListener, fListener) }, fListener)
    }

    /**
     * 切换订阅
     */
    fun changeSubscription(
        activity: Activity,
        productId: String,
        sListener: () -> Unit,
        fListener: (String) -> Unit
    ) {
        successCallback = sListener
        failureCallback = fListener
        var skuDetails: SkuDetails? = null
        skuDetailsList!!.forEach {
            if (it.sku == productId) skuDetails = it
        }
        // The token of the subscription being replaced is read from the app's private preferences.
        val sp =
            MainApplication.getInstance().getSharedPreferences("name", Context.MODE_PRIVATE)
        val param = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(sp.getString("token", "")!!)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build()
            )
            .setSkuDetails(skuDetails!!).build()
        // The safe call yields null when no client exists, and that case is reported with its own
        // message.
        val responseCode = billingClient?.launchBillingFlow(activity, param)?.responseCode
        when (responseCode) {
            null -> {
                failureCallback?.let {
                    it.invoke("change_vip_billingClient_null")
                    clearCallbacks()
                }
            }
            // Nothing is done on OK because the outcome comes later through the purchase listener.
            BillingClient.BillingResponseCode.OK -> {

            }
            else -> {
                failureCallback?.let {
                    it.invoke("change_vip_launch_else")
                    clearCallbacks()
                }
            }
        }

    }

    /**
     * 获取已订阅的订单
     */
    fun queryActivePurchases(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        // Runs asynchronously. ActivePurchasesListener receives the subscription purchases
        // together with the given callbacks.
        billingClient?.queryPurchasesAsync(
            "subs",
            ActivePurchasesListener(
                onSuccess,
                onFailure
            )
        )
    }

    /**
     * Holds the callbacks and the queryActive flag for one startConnection call.
     */
    class BillingSetupListener(
        private val queryActive: Boolean,
        private val onSuccess: (() -> Unit)?,
        private val onFailure: ((String) -> Unit)?
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The active-purchase query runs without callbacks and alongside the SKU
                    // handling below.
                    if (queryActive) queryActivePurchases(null, null)
                    // With a cached SKU list, success is reported at once. Otherwise the SKU query
                    // runs in a coroutine, and onSuccess or onFailure fires only when that query
                    // finishes.
                    if (skuDetailsList != null) {
                        onSuccess?.let {
                            it.invoke()
                            clearCallbacks()
                        }
                    } else {
                        // 如果skuDetailsList为空，重新查询一次
                        GlobalScope.launch {
                            querySkuDetails(onSuccess, onFailure)
                        }
                    }
                    // The flag is set right after the coroutine is launched, so it can already be
                    // true before the SKU query completes.
                    connected = true
                }
                else -> {
                    connected = false
                    onFailure?.let {
                        it.invoke("startConnection_else_" + billingResult.responseCode)
                        clearCallbacks()
                    }
                }
            }
        }

        /**
         * Only the flag is reset here; reconnecting needs another startConnection call.
         */
        override fun onBillingServiceDisconnected() {
            connected = false
        }
    }

    /**
     * 处理订阅购买
     */
    suspend fun handlePurchasesSubscription(purchase: Purchase) {
        // Any state other than PURCHASED, such as a pending payment, is reported with its state
        // number and grants nothing.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            failureCallback?.let {
                it.invoke("handlePurchase_else_" + purchase.purchaseState)
                clearCallbacks()
            }
            return
        }
        // An already acknowledged purchase is granted without being acknowledged again.
        if (purchase.isAcknowledged) {
            successCallback?.let {
                // PayVip runs only while a success callback is set, using the first product id and
                // the purchase token.
                FilterRules.PayVip(true, purchase.skus[0], purchase.purchaseToken)
                it.invoke()
                clearCallbacks()
            }
            return
        }
        // Acknowledge purchase and offer the item to user.
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
        // The acknowledgement runs on the IO dispatcher. Play refunds subscriptions that are never
        // acknowledged, so a purchase counts as complete only after this call.
        withContext(
            Dispatchers.IO
        ) {
            billingClient!!.acknowledgePurchase(
                acknowledgePurchaseParams.build()
            )
        }.apply {
            // The VIP grant happens only when the acknowledgement returns OK; any other code goes
            // to the failure callback.
            if (this.responseCode == BillingClient.BillingResponseCode.OK) {
                successCallback?.let {
                    FilterRules.PayVip(true, purchase.skus[0], purchase.purchaseToken)
                    it.invoke()
                    clearCallbacks()
                }
            } else {
                failureCallback?.let {
                    it.invoke("handlePurchase_response_else")
                    clearCallbacks()
                }
            }
        }
    }

}
