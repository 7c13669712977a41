/*
 * Opens screens of the SDK's web view when the host app calls it. Each public show method builds a
 * DeepLinkConfig from a product type, ids or a route, plus values read at call time: the current
 * user and the external-payment flag from CyneTorWeb, a bearer token, the SDK version string and
 * two theme colors. The config goes through getWebviewIntent, which refuses a signed-in user who
 * has no token. Otherwise it packs the config as JSON into an intent for VNWebViewActivity, and
 * the caller starts that intent only when it is not null. The object also keeps one process-wide
 * listener list, which other SDK code reads and replaces through internal accessors.
 */
package com.cynetor.vnwebsdk

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.cynetor.vnwebsdk.models.DeepLinkConfig
import com.cynetor.vnwebsdk.models.User
import com.cynetor.vnwebsdk.protocol.VNNavigationControllerInterface
import com.cynetor.vnwebsdk.types.ProductType
import com.cynetor.vnwebsdk.types.ServiceType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * As a Kotlin object this is a single instance, so the listener list below is shared by every
 * caller in the process. The show methods keep no state between calls, because each one reads the
 * user, the token, the flag and the colors again.
 */
object VNNavigationController {

    /**
     * Starts as an empty list and becomes null only through setNavigationListeners. While it is
     * null, addNavigationListener drops listeners without any error until a non-null list is set.
     * Nothing checks for duplicates, so a listener added twice is held twice.
     */
    private var navigationListeners: MutableList<VNNavigationControllerInterface>? = mutableListOf()

    /**
     * Opens the food product with no service type; the overload below adds one. Because the token
     * and user are fetched here on every call, a sign-in or sign-out between two calls is
     * reflected in the next config.
     */
    fun showFnB(context: Context) {
        // Each color has its alpha byte masked off and is printed as six lowercase hex digits. For
        // example, a resolved color 0xFF1A2B3C masks to 0x1A2B3C and becomes "#1a2b3c". 0xFF0000FF
        // becomes "#0000ff", because the zero padding keeps six digits. Every show method repeats
        // this same formatting.
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.FOOD,
                    user = CyneTorWeb.currentUser,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff)
                ),
                context =
                context,
            )
        // A null intent means getWebviewIntent has already logged the reason; nothing is started
        // and the caller gets no return value or callback. No new-task flag is added, so the
        // context passed in must be one that can start an activity directly, such as an Activity.
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Same as the no-argument food call, except that serviceType is copied into the config
     * unchanged.
     */
    fun showFnB(serviceType: ServiceType, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.FOOD,
                    serviceType = serviceType,
                    user = CyneTorWeb.currentUser,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff)
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Appends to whatever list is held at the time. If setNavigationListeners has replaced it with
     * a caller's list, the listener lands in that caller's list.
     */
    fun addNavigationListener(navListener: VNNavigationControllerInterface) {
        navigationListeners?.add(navListener)
    }

    /**
     * Returns the held list itself, not a copy, so any change made through the result is also a
     * change here. The result is null after setNavigationListeners(null).
     */
    internal fun getNavigationListeners(): MutableList<VNNavigationControllerInterface>? {
        return navigationListeners
    }

    /**
     * Builds the intent for VNWebViewActivity, or returns null when it must not open. The user is
     * read again here, so if CyneTorWeb.currentUser changed after the config was built, this
     * check uses the newer value.
     */
    internal fun getWebviewIntent(
        deepLinkConfig: DeepLinkConfig,
        context: Context,
    ): Intent? {
        // A signed-in user needs a bearer token before the web view can be opened
        val currentUser: User? = CyneTorWeb.currentUser
        // The token tested is the one already stored in the config, fetched by the show method
        // before this call. A null user passes with no token, and so does a user whose id is
        // empty. A user with id "42" and a null bearerToken is blocked.
        if (
            currentUser != null && currentUser.id != "" && deepLinkConfig.bearerToken == null
        ) {
            // The error only goes to the log: no exception is thrown and no listener is told, so
            // callers that drop a null result fail silently.
            Log.e(
                TAG,
                "Signed JWT not present or creation failed. Please visit https://sdk-docs.example/android-2/quick-start-guide/ for more information.",
            )
            // Returning null here is the one way this method refuses; every other path yields an
            // intent.
            return null
        }
        // This is an explicit intent that names VNWebViewActivity directly.
        return Intent(context, VNWebViewActivity::class.java).apply {
            // The whole config travels as one JSON string, so DeepLinkConfig must stay
            // serializable. The receiving activity must read and decode the same extra key, and a
            // field renamed in DeepLinkConfig changes the JSON on both sides together.
            putExtra("WEBVIEW_EXTRA_ID", Json.encodeToString(deepLinkConfig))
            // Stores only the simple class name of the calling context; for example, an activity
            // class named MainActivity gives "MainActivity". The context object itself is not
            // passed.
            putExtra("WEBVIEW_EXTRA_ORIGIN_CONTEXT", context.javaClass.simpleName)
        }
    }

    /**
     * Replaces the stored reference with the given list, which is then shared with the caller
     * rather than copied. Passing null makes later addNavigationListener calls do nothing.
     */
    internal fun setNavigationListeners(navigationListeners: MutableList<VNNavigationControllerInterface>?) {
        this.navigationListeners = navigationListeners
    }

    /**
     * Opens the wallet route with the showBadge=1 query. No productType is set, so
     * DeepLinkConfig's default applies.
     */
    fun showBadge(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet?showBadge=1",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the awards-rules page under the virtual-currency part of the wallet, by route only.
     */
    fun showBenefitsAndRewards(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/virtual-currency/awards-rules",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Sends the menuId, itemId, eventId and variantId to the experience product as given. eventId
     * and variantId may be null, and they go into the config that way.
     */
    fun showExperienceDetails(menuId: String, itemId: String, eventId: String?, variantId: String?, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.EXPERIENCE,
                    eventId = eventId,
                    menuId = menuId,
                    itemId = itemId,
                    variantId = variantId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Like showExperienceDetails without an item or variant: it opens one experience menu, with an
     * optional eventId.
     */
    fun showExperienceMenu(menuId: String, eventId: String?, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.EXPERIENCE,
                    eventId = eventId,
                    menuId = menuId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Sets only the experience product type, with no menu, item or route, so the web view decides
     * which listing to show.
     */
    fun showExperiences(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.EXPERIENCE,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Sets menuId but no productType, so the config carries DeepLinkConfig's default product type.
     */
    fun showFnBMenu(menuId: String, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    menuId = menuId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Food counterpart of showMerchandiseMenuItem: it sets the product type together with both
     * menuId and itemId.
     */
    fun showFoodMenuItem(menuId: String, itemId: String, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.FOOD,
                    menuId = menuId,
                    itemId = itemId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Sets only the merchandise product type, with no menu, item or route.
     */
    fun showMerchandise(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.MERCHANDISE,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Builds the same config as showFnBMenu for a given menuId, since neither sets a productType.
     * The two calls therefore produce the same intent.
     */
    fun showMerchandiseMenu(menuId: String, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    menuId = menuId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Sets the merchandise product type with both menuId and itemId, as showFoodMenuItem does for
     * food.
     */
    fun showMerchandiseMenuItem(menuId: String, itemId: String, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.MERCHANDISE,
                    menuId = menuId,
                    itemId = itemId,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the profile settings route.
     */
    fun showMyInfo(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/profile/settings",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the profile orders route; the receipt for a single order goes through
     * showOrderReceipt.
     */
    fun showOrderHistory(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/profile/orders",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * receiptId is inserted into the path as it is, with no encoding. For example, "R-17" gives
     * "/orders/R-17", while a value containing "/" or "?" would change the path or add a query.
     */
    fun showOrderReceipt(receiptId: String, context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/orders/${receiptId}",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the wallet route with the showPayments=1 query, like showBadge with a different flag.
     */
    fun showPayments(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet?showPayments=1",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * externalPaymentProcessor is not passed here, so the config keeps its DeepLinkConfig default
     * instead of CyneTorWeb.isExternalPaymentProcessor.
     */
    fun showQrCode(context: Context) {
        // The route is fixed, and apart from the external-payment flag every argument matches the
        // other wallet-route methods.
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/qrcode",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Uses ProductType.ALL with no route or ids, so a single config covers every product type.
     */
    fun showRvCs(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    productType = ProductType.ALL,
                    platform = "android",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the scan-and-pay route under the wallet.
     */
    fun showScanAndPay(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/scan-and-pay",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * As in showQrCode, isExternalPaymentProcessor is not passed here, so the config keeps
     * DeepLinkConfig's default value rather than CyneTorWeb's flag.
     */
    fun showScanner(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/scanner",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the virtual-currency transfer route, and passes no amount or recipient.
     */
    fun showSendVirtualCurrency(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/virtual-currency/transfer",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the virtual-currency activity route, next to the transfer and awards-rules pages under
     * the same path.
     */
    fun showVirtualCurrencyActivity(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet/virtual-currency/activity",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the bare wallet route. The other wallet methods add a subpath or a query to this same
     * base.
     */
    fun showWallet(context: Context) {
        val intent =
            getWebviewIntent(
                DeepLinkConfig(
                    platform = "android",
                    route = "/wallet",
                    bearerToken = CyneTorWeb.getBearerToken(context),
                    isExternalPaymentProcessor =
                    CyneTorWeb.isExternalPaymentProcessor.toString(),
                    sdkVersion = context.getString(R.string.vn_app_version),
                    bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff),
                    accentColor = String.format("#%06x", ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff),
                    user = CyneTorWeb.currentUser
                ),
                context =
                context,
            )
        if (intent != null) {
            context.startActivity(intent)
        }
    }
}
