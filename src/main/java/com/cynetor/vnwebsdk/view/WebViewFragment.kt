/*
 * Hosts a WebView that loads the SDK's current domain and passes JSON messages both ways between
 * the page and the app. The page posts serialized BridgeDataConfig objects through the
 * "VN_DATA_BRIDGE" JavaScript interface, and the fragment sends each one to a handler chosen by
 * its method: location, analytics, payment, brightness or modal state. Replies go back by
 * evaluating window.CYNETOR_WEBSDK.DATA_BRIDGE on the UI thread, and after every page load the
 * activity's deep-link extra is pushed through DEEPLINK_BRIDGE. Camera and location requests go
 * through runtime permission prompts whose results return in onRequestPermissionsResult. webView
 * and deepLinkConfig are lateinit and set in onViewCreated, so handlers that read them depend on
 * it having run.
 */
package com.cynetor.vnwebsdk.view

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.cynetor.vnwebsdk.R
import com.cynetor.vnwebsdk.VNNavigationController
import com.cynetor.vnwebsdk.CyneTorWeb
import com.cynetor.vnwebsdk.extensions.getAsJsonArray
import com.cynetor.vnwebsdk.extensions.getAsString
import com.cynetor.vnwebsdk.models.BridgeDataConfig
import com.cynetor.vnwebsdk.models.DeepLinkConfig
import com.cynetor.vnwebsdk.protocol.PaymentRepresentable
import com.cynetor.vnwebsdk.protocol.TransactionData
import com.cynetor.vnwebsdk.types.AnalyticsEvent
import com.cynetor.vnwebsdk.types.BridgeDataMethod
import com.cynetor.vnwebsdk.types.VNWebPageType
import com.cynetor.vnwebsdk.util.Utils

import java.net.URL

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Fragment that owns the WebView and its bridge; the state below is shared between bridge
 * callbacks, toolbar actions and permission results.
 */
class WebViewFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var webView : WebView
    /**
     * Decoded from the activity's WEBVIEW_EXTRA_ID extra in onViewCreated; goBack compares its
     * route to decide whether a back press goes to the page.
     */
    private lateinit var deepLinkConfig: DeepLinkConfig
    /**
     * Holds the latest camera request from the page so the dialog buttons and
     * onRequestPermissionsResult can grant or deny it later; a newer request replaces it.
     */
    private lateinit var permissionRequest: PermissionRequest
    /**
     * Window brightness captured in onViewCreated; setBrightnessLevel writes it back when the page
     * sends level "reset".
     */
    internal var cachedBrightness = 0f

    // flags
    private var isPaymentsModalOpen = false
    /**
     * Set by handleSDKModalOpen; while either flag is true, goBack sends SDK_GO_BACK to the page
     * instead of navigating the WebView.
     */
    private var isBadgeModalOpen = false


    // Location Stuff
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created fresh on each getLastKnownLocation call when location permission is held.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * onDestroy checks isInitialized on this before removing updates, since it exists only after a
     * location request actually started.
     */
    private lateinit var locationCallback: LocationCallback
    // ------------------------------------------------------

    open class JsBridgeInterface(val context: Context?) {
        /**
         * WebView calls JavascriptInterface methods on its own background thread, not the UI
         * thread, which is why replies are posted back through runOnUiThread; JSON that does not
         * match BridgeDataConfig makes decodeFromString throw here.
         */
        @JavascriptInterface
        fun jsBridgePostMessage(serializedData: String) {
            onDataReceived(Json.decodeFromString<BridgeDataConfig>(serializedData))
        }

        // Override this method in the actual implementation
        open fun onDataReceived(data: BridgeDataConfig) {}
    }

    fun getWebViewPageType() : VNWebPageType {
        val urlString = webView.url
        val url = URL(urlString)
        val path = url.path

        if(path.contains("/orders/") || path.contains("/experience_orders/")){
            return VNWebPageType.RECEIPT
        }
        else if (path.contains("/menu/") || path.contains("/experiences/")) {
            return VNWebPageType.MENU
        }
        return if(path == "/") VNWebPageType.VENDORS else VNWebPageType.UNKNOWN
    }

    private fun getWebViewClient() : WebViewClient {
        return object: WebViewClient() {
            /**
             * Runs on every history change, in-page navigations included; when multiple orders are
             * not supported, reaching a receipt path removes the toolbar back icon. Nothing in
             * this client puts the icon back on later pages.
             */
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                if(!CyneTorWeb.supportsMultipleOrders) {
                    val url = URL(url)
                    val path = url.path

                    // Hide the back button on the order receipt view
                    if (path.contains("/orders/") || path.contains("/experience_orders/")) {
                        requireView().findViewById<Toolbar>(R.id.toolbar)?.navigationIcon = null
                    }
                }
            }

            /**
             * Resends the deep-link config after each load, so every page that finishes loading
             * gets it, not only the first one.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                sendConfig()
            }
        }
    }

    // Broadcast the deeplink json value
    private fun sendConfig() {
        // Does nothing once the fragment is detached; the WEBVIEW_EXTRA_ID extra is required,
        // because !! throws when it is absent.
        this.activity?.let {
            val serializedExtras = it.intent.getStringExtra("WEBVIEW_EXTRA_ID")!!
            // The payload is escaped with Utils.encodeForJSEval before it goes inside the
            // single-quoted JavaScript string; no result callback is needed.
            webView.evaluateJavascript("window.CYNETOR_WEBSDK.DEEPLINK_BRIDGE('${Utils.encodeForJSEval(serializedExtras)}')", null)
        }
    }

    /**
     * Serializes the message and posts it to the UI thread, because callers include the bridge
     * thread and location callbacks. If the activity is gone, the message is dropped.
     */
    private fun sendData(data: BridgeDataConfig) {
        val data = Json.encodeToString(data)
        activity?.let {
            Utils.Thread.runOnUiThread(it) {
                webView.evaluateJavascript("window.CYNETOR_WEBSDK.DATA_BRIDGE('${Utils.encodeForJSEval(data)}')", null)
            }
        }
    }

    private fun getWebChromeClient() : WebChromeClient {
        return object: WebChromeClient() {
            /**
             * Supplies a 10x10 ARGB bitmap, fully transparent because a new bitmap's pixels start
             * at zero, as the poster shown before video plays.
             */
            override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

            /**
             * Only RESOURCE_VIDEO_CAPTURE is answered here; other resources in the request get no
             * grant or deny call from this method. Because the request is stored in a field, the
             * dialog and permission-result paths answer whichever request is stored when they run.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                permissionRequest = request
                for (permission in request.resources) {
                    when (permission) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            // If the app already holds CAMERA, the page is granted video capture
                            // at once; otherwise an explanatory dialog runs first.
                            when (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)) {
                                PackageManager.PERMISSION_GRANTED -> {
                                    permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                                }
                                else -> {
                                    AlertDialog.Builder(activity)
                                        .setTitle("Allow permission to Camera")
                                        .setMessage("Camera use is limited to only this scanning session.")
                                        .setPositiveButton("Allow",
                                            object: DialogInterface.OnClickListener {
                                            override fun onClick(di: DialogInterface, which: Int) {
                                                di.dismiss()
                                                // Checks again on "Allow" because the permission may
                                                // have changed while the dialog was open; if it is
                                                // still missing, the system prompt is shown with
                                                // request code 1010, handled in
                                                // onRequestPermissionsResult.
                                                when (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)) {
                                                    PackageManager.PERMISSION_GRANTED -> {
                                                        permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                                                    }
                                                    else -> {
                                                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1010)
                                                    }
                                                }
                                            }
                                        }).setNegativeButton("Deny",
                                            object: DialogInterface.OnClickListener{
                                            // "Deny" refuses the stored request straight away
                                            // without asking the system.
                                            override fun onClick(di: DialogInterface, which: Int) {
                                                di.dismiss()
                                                permissionRequest.deny()
                                            }
                                        })
                                        .create()
                                        .show()
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Bridge subclass that routes each message by method; methods with no branch are ignored.
     */
    private fun getJsBridgeInterface(context: Context) : JsBridgeInterface
    {
        return object: JsBridgeInterface(context) {
            override fun onDataReceived(data: BridgeDataConfig) {
                when(data.method) {
                    BridgeDataMethod.REQUEST_LOCATION -> {
                        checkLocation()
                    }
                    BridgeDataMethod.ANALYTICS_EVENT -> {
                        handleAnalyticsEvent(data)
                    }
                    BridgeDataMethod.SDK_PAYMENT_REQUEST -> {
                        handleSDKPaymentRequest(data)
                    }
                    BridgeDataMethod.SET_BRIGHTNESS_LEVEL -> {
                        setBrightnessLevel(data)
                    }
                    BridgeDataMethod.SDK_MODAL_OPEN -> {
                        handleSDKModalOpen(data)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Builds TransactionData from seven string fields; a missing key or a non-string value throws
     * through the !! chain. Every processor listener gets finalizePayment as its callback, so each
     * result a listener reports is sent back to the page; several listeners can each send one.
     */
    private fun handleSDKPaymentRequest(data: BridgeDataConfig) {
        data.data?.let {
            val transactionData = TransactionData(
                subtotal = it.get("subtotal")!!.getAsString()!!,
                discount = it.get("discount")!!.getAsString()!!,
                serviceCharge = it.get("serviceCharge")!!.getAsString()!!,
                tax = it.get("tax")!!.getAsString()!!,
                tip = it.get("tip")!!.getAsString()!!,
                orderTotal = it.get("orderTotal")!!.getAsString()!!,
                email = it.get("email")!!.getAsString()!!
            )
            CyneTorWeb.processorListeners?.forEach {
                context?.let { ctx -> it.processPayment(ctx, transactionData, ::finalizePayment) }
            }
        }
    }

    /**
     * Replies under the same SDK_PAYMENT_REQUEST method with the listener's nonce and instrument
     * as "type", each encoded as a JSON element.
     */
    private fun finalizePayment(paymentRepresentable: PaymentRepresentable) : Unit {
        sendData(BridgeDataConfig(method = BridgeDataMethod.SDK_PAYMENT_REQUEST, data = hashMapOf(
            "nonce" to Json.encodeToJsonElement(paymentRepresentable.nonce),
            "type" to Json.encodeToJsonElement(paymentRepresentable.instrument),
        )))
    }

    /**
     * Each flag changes only when its key is present: "yes" sets true and any other string sets
     * false. Example: {"badge":"yes"} opens the badge flag and leaves the payments flag as it was.
     */
    fun handleSDKModalOpen(data: BridgeDataConfig) {
        data.data.get("badge")?.getAsString()?.let {
            isBadgeModalOpen = it == "yes"
        }
        data.data.get("payments")?.getAsString()?.let {
            isPaymentsModalOpen = it == "yes"
        }
    }

    fun goBack() {
        // The route comparison is an exact string match; when the fragment was opened straight
        // onto the wallet payments or badge route, an open modal does not capture the back press,
        // and history or close runs instead.
        if((isPaymentsModalOpen || isBadgeModalOpen) && !deepLinkConfig.route.equals("/wallet?showPayments=1") && !deepLinkConfig.route.equals("/wallet?showBadge=1")) {
            sendData(BridgeDataConfig(method = BridgeDataMethod.SDK_GO_BACK))
        }
        else if(webView.canGoBack()) {
            webView.goBack()
        } else {
            handleClose()
        }
    }
    /**
     * The event string is matched against AnalyticsEvent constant names; an unknown name gives
     * null and falls to the empty else branch. A missing "event" key throws because of the !!.
     */
    fun handleAnalyticsEvent(data: BridgeDataConfig) {
        val event = data.data.get("event")?.getAsString()!!.let {
            AnalyticsEvent.values().firstOrNull { e -> e.name == it }
        }

        when(event) {
            // Each branch below reads its fields as strings and converts numbers itself, so a
            // missing field throws and a non-numeric value throws NumberFormatException.
            AnalyticsEvent.TRACK_USER -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackUserId(it.get("id")!!.getAsString()!!)
                    }
                }
            }
            AnalyticsEvent.TRACK_USER_AFFILIATIONS -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        it.get("affiliations")!!.getAsJsonArray()!!.let {
                            var names = mutableListOf<String>()
                            it.forEach {
                                val userAffiliation = Json.decodeFromJsonElement<Map<String, String>>(it)
                                val name = userAffiliation.get("name")!!
                                names.add(name)
                            }
                            listener.trackUserAffiliations(names.toList())
                        }
                    }
                }
            }
            AnalyticsEvent.TRACK_RVC_SELECTION -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackRvcSelection(
                            id = it.get("id")!!.getAsString()!!,
                            name = it.get("name")!!.getAsString()!!,
                            category = it.get("category")!!.getAsString()!!
                        )
                    }
                }
            }
            // Price is parsed from a string: "4.50" becomes 4.5.
            AnalyticsEvent.TRACK_MENU_ITEM_SELECTION -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackMenuItemSelection(
                            id = it.get("id")!!.getAsString()!!,
                            name = it.get("name")!!.getAsString()!!,
                            category = it.get("category")!!.getAsString()!!,
                            variant = it.get("variant")!!.getAsString()!!,
                            price = it.get("price")!!.getAsString()!!.toDouble()
                        )
                    }
                }
            }
            // No payload is read, so this event works with empty data.
            AnalyticsEvent.BEGIN_CHECKOUT -> {
                CyneTorWeb.analyticsListeners?.forEach {listener ->
                    listener.trackBeginCheckout()
                }
            }
            // Quantity is parsed as Long here, while COMPLETED_PURCHASE parses it as Int.
            AnalyticsEvent.ADD_ITEM_TO_CART -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackAddItemToCart(
                            id = it.get("id")!!.getAsString()!!,
                            name = it.get("name")!!.getAsString()!!,
                            category = it.get("category")!!.getAsString()!!,
                            variant = it.get("variant")!!.getAsString()!!,
                            price = it.get("price")!!.getAsString()!!.toDouble(),
                            quantity = it.get("quantity")!!.getAsString()!!.toLong()
                        )
                    }
                }
            }
            AnalyticsEvent.REMOVE_ITEM_FROM_CART -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackRemoveItemFromCart(
                            id = it.get("id")!!.getAsString()!!,
                            name = it.get("name")!!.getAsString()!!,
                            category = it.get("category")!!.getAsString()!!,
                            variant = it.get("variant")!!.getAsString()!!,
                            price = it.get("price")!!.getAsString()!!.toDouble(),
                            quantity = it.get("quantity")!!.getAsString()!!.toLong()
                        )
                    }
                }
            }
            // The same purchase fields go to the analytics listeners and then to the processor
            // listeners, parsed separately for each listener.
            AnalyticsEvent.COMPLETED_PURCHASE -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackCompletedPurchase(
                            id = it.get("id")!!.getAsString()!!,
                            quantity = it.get("quantity")!!.getAsString()!!.toInt(),
                            discount = it.get("discount")!!.getAsString()!!.toDouble() ,
                            tips = it.get("tips")!!.getAsString()!!.toDouble(),
                            tax = it.get("tax")!!.getAsString()!!.toDouble(),
                            total = it.get("total")!!.getAsString()!!.toDouble(),
                            paymentTypes = it.get("paymentTypes")!!.getAsString()!!
                        )
                    }
                    CyneTorWeb.processorListeners?.forEach {listener ->
                        listener.completedPayment(
                            id = it.get("id")!!.getAsString()!!,
                            quantity = it.get("quantity")!!.getAsString()!!.toInt(),
                            discount = it.get("discount")!!.getAsString()!!.toDouble() ,
                            tips = it.get("tips")!!.getAsString()!!.toDouble(),
                            tax = it.get("tax")!!.getAsString()!!.toDouble(),
                            total = it.get("total")!!.getAsString()!!.toDouble(),
                            paymentTypes = it.get("paymentTypes")!!.getAsString()!!
                        )
                    }
                }
            }
            AnalyticsEvent.CHECKOUT_PROGRESS -> {
                data.data?.let {
                    CyneTorWeb.analyticsListeners?.forEach {listener ->
                        listener.trackCheckoutProgress(
                            id = it.get("id")!!.getAsString()!!,
                            state = it.get("state")!!.getAsString()!!
                        )
                    }
                }
            }
            else -> {

            }
        }
    }



    /**
     * Instead of reading a cached fix, registers for high-accuracy updates and sends the first
     * result that has a location to the page as REQUEST_LOCATION, with lat and lon as strings,
     * then unregisters, so each call yields at most one reply. Without fine-location permission it
     * does nothing; activity!! throws if the fragment is detached.
     */
    private fun getLastKnownLocation()
    {
        activity!!.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)

                locationRequest = LocationRequest().apply {
                    // Interval values are in milliseconds and the displacement is in meters, as in
                    // the LocationRequest API.
                    interval = 250
                    fastestInterval = 100
                    smallestDisplacement = 100f
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(lr: LocationResult) {
                        if(locationRequest != null && lr != null && lr.getLocations().isNotEmpty()) {
                            // A batch whose last location is null returns early and keeps the
                            // callback registered for the next batch.
                            val location = lr.lastLocation ?: return
                            val info =
                                BridgeDataConfig(
                                    method = BridgeDataMethod.REQUEST_LOCATION,
                                    data = hashMapOf(
                                        "lat" to Json.encodeToJsonElement(
                                            location.latitude.toString()
                                        ),
                                        "lon" to Json.encodeToJsonElement(
                                            location.longitude.toString()
                                        )
                                    )
                                )
                            sendData(info)
                            // Removing the callback from inside itself makes the request one-shot.
                            fusedLocationClient.removeLocationUpdates(this)
                        }
                    }
                }

                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
            }
        }
    }

    /**
     * Asks for fine location with request code 1011 when it is missing; onRequestPermissionsResult
     * then calls getLastKnownLocation only if it is granted, so a refusal sends nothing back to
     * the page.
     */
    fun checkLocation() {
        getActivity()?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 1011
                )
            } else {
                getLastKnownLocation()
            }
        }
    }

    /**
     * For each navigation listener, in this order: vnFinish(), vnDidDismissWebView with the
     * current page type, then vnFinish with a type derived from the URL's path and query and the
     * origin class name. Then the activity finishes and the WebView is destroyed, even when there
     * are no listeners.
     */
    fun handleClose() {
        getActivity()?.let {
            VNNavigationController.getNavigationListeners()?.forEach { vnnci ->
                val uri = Uri.parse(webView.url)
                vnnci.vnFinish()
                vnnci.vnDidDismissWebView(getWebViewPageType())

                getActivity()?.let {
                    // The WEBVIEW_EXTRA_ORIGIN_CONTEXT extra is required; !! throws when it is
                    // absent.
                    val originClass = it.intent.getStringExtra("WEBVIEW_EXTRA_ORIGIN_CONTEXT")!!
                    vnnci.vnFinish(
                        VNWebPageType.getType(uri.path, uri.query),
                        originClass
                    )
                }
            }
            it.finish()
            webView.destroy()
        }
    }

    // Inflates the fragment's layout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vn_fragment_webview, container, false)
    }

    // Called right after onCreateView.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, since every later step in this method and every bridge handler uses
        // webView.
        webView = view.findViewById<WebView>(R.id.webviewView)!!

        // Remote debugging of page content is on only when the host app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        with(webView) {
            // Clients are attached before loadUrl so the first page's history and load-finished
            // callbacks reach them.
            webViewClient = getWebViewClient()
            webChromeClient = getWebChromeClient()
        }

        with(webView.settings) {
            // JavaScript is needed for both bridges, DOM storage for the page's local storage, and
            // media may autoplay without a tap.
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        // Added before loadUrl because an injected object becomes visible to JavaScript only on
        // the next page load.
        context?.let { webView.addJavascriptInterface(this.getJsBridgeInterface(it), "VN_DATA_BRIDGE")}

        webView.loadUrl(CyneTorWeb.currentDomain)

        activity?.let {
            // Cached before the page can change brightness; the value may be the window's "no
            // override" setting, which "reset" restores as it was.
            cachedBrightness = it.window.attributes.screenBrightness
            val serializedExtras = it.intent.getStringExtra("WEBVIEW_EXTRA_ID")!!
            deepLinkConfig = Json.decodeFromString<DeepLinkConfig>(serializedExtras)
        }

        // The back icon calls goBack, the close menu item calls handleClose, and every menu click
        // is reported as handled by returning true.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(R.drawable.chevron_left)
            setNavigationOnClickListener {
                goBack()
            }

            inflateMenu(R.menu.vn_main_menu)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.action_close) {
                    handleClose()
                }
                true
            }

            // The chevron is tinted with the on-primary color so it shows against the toolbar.
            this@WebViewFragment.context?.let { ctx ->
                navigationIcon?.setTint(ContextCompat.getColor(ctx, R.color.vnColorOnPrimary))
            }
        }
    }

    /**
     * Runs on the UI thread because window attributes change there and bridge calls come from
     * another thread. A level is a percentage divided by 100: "75" sets 0.75, and "reset" restores
     * the cached value. A missing or non-numeric level throws inside the posted block.
     */
    fun setBrightnessLevel(data: BridgeDataConfig) {
        activity?.let { act ->
            Utils.Thread.runOnUiThread(act) {
                val level = data.data?.get("level")?.getAsString()!!
                val layout = act.window.attributes
                if (level == "reset") {
                    layout.screenBrightness = cachedBrightness
                    act.window.attributes = layout
                } else {
                    layout.screenBrightness = level.toFloat() / 100
                    act.window.attributes = layout
                }
            }
        }
    }

    /**
     * Code 1010 answers the stored camera request, and an empty result (a cancelled prompt) counts
     * as denied. Code 1011 starts the location request only when it is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            1010 -> if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                permissionRequest.deny()
            }
            1011 -> if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                getLastKnownLocation()
            }
        }
    }

    override fun onDestroy() {
        // fusedLocationClient is assigned just before locationCallback, so it is initialized
        // whenever this check passes.
        if (::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }
}
