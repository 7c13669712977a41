package com.cynetor.vnwebsdk

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import com.cynetor.vnwebsdk.deeplink.VNOrderDeepLinkHandler
import com.cynetor.vnwebsdk.deeplink.VNRVCDeepLinkHandler
import com.cynetor.vnwebsdk.deeplink.VNWalletDeepLinkHandler
import com.cynetor.vnwebsdk.models.User
import com.cynetor.vnwebsdk.protocol.PaymentProcessable
import com.cynetor.vnwebsdk.protocol.VNAnalyticsInterface
import com.cynetor.vnwebsdk.util.PrivateKeyUtil

internal const val TAG = "VNWebSDK"

/**
 * Process-wide configuration of the venue commerce web SDK: who is signed in, which web app is
 * loaded, and the host app's analytics and payment listeners.
 */
object CyneTorWeb {
    /** The signed-in user; null or an empty id means signed out. */
    var currentUser: User? = null

    /** The web app the web view loads before the deep link is handed to it. */
    var currentDomain: String = "https://commerce.example/"

    /**
     * The PEM file in the host app's assets whose EC private key signs the bearer token. Without
     * one no token can be made, and a signed-in user can't open the web view.
     */
    var privateKeyAssetName: String? = null

    var analyticsListeners: MutableList<VNAnalyticsInterface>? = mutableListOf()
        internal set
    var processorListeners: MutableList<PaymentProcessable>? = mutableListOf()
        internal set

    /** True once a host payment processor is configured; the web view then hands checkout over. */
    var isExternalPaymentProcessor: Boolean = false
        internal set

    private var multipleOrders = true

    /** A bearer token signed by the host's server; when set it is used instead of signing one here. */
    var signedJWT: String? = null
        private set

    /** The tenant slug the SDK was last initialized with. */
    var initializationSlug: String? = null
        private set

    /** When false, the back button is hidden on receipts, so a fan ends on one order. */
    val supportsMultipleOrders: Boolean
        get() = multipleOrders

    private val deepLinkHandlers by lazy {
        listOf(VNOrderDeepLinkHandler(), VNRVCDeepLinkHandler(), VNWalletDeepLinkHandler())
    }

    fun configureAnalytics(listener: VNAnalyticsInterface) {
        analyticsListeners?.add(listener)
    }

    fun configureExternalPaymentProcessor(processor: PaymentProcessable) {
        processorListeners?.add(processor)
        isExternalPaymentProcessor = true
    }

    fun setSupportsMultipleOrders(supports: Boolean) {
        multipleOrders = supports
    }

    fun setSignedJWT(jwt: String) {
        signedJWT = jwt
    }

    fun setUser(user: User) {
        currentUser = user
    }

    fun initialize(slug: String) {
        initializationSlug = slug
    }

    /** Signs the fan out: forgets the user and the host's signed token. */
    fun userLogout() {
        currentUser = null
        signedJWT = null
    }

    /**
     * The current user signed as a JWT, or null when nobody is signed in, no key is configured or
     * signing fails. A token set through [setSignedJWT] is returned as it is.
     */
    fun getBearerToken(context: Context): String? {
        val user = currentUser ?: return null
        if (user.id == "") return null
        signedJWT?.let { return it }
        val keyAsset = privateKeyAssetName ?: return null
        return try {
            PrivateKeyUtil.getSignedJWTFromAssets(keyAsset, context)
        } catch (e: Exception) {
            Log.e(TAG, "Signing the bearer token failed", e)
            null
        }
    }

    /**
     * A link without a host or path is never handled.
     */
    fun canHandleDeepLink(uri: Uri): Boolean = handlerFor(uri) != null

    fun handleDeepLink(view: View, uri: Uri, context: Context) {
        handlerFor(uri)?.handleDeepLink(view, uri, context)
    }

    private fun handlerFor(uri: Uri) = deepLinkHandlers.firstOrNull {
        runCatching { it.canHandleDeepLink(uri) }.getOrDefault(false)
    }
}
