/*
 * Shows a checkout web page inside a WebView that slides in horizontally when visible, and links
 * the page to native Android features through JavaScript bridges. The page talks to native code
 * through the "webViewBridge" interface and a link listener; native code answers by loading
 * "javascript:webViewBridge.*" URLs through the shared navigator. A small Loading/Loaded/Error
 * state drives the overlays: it starts as Loading, becomes Loaded when props report the page
 * ready, and falls to Error after a 10-second timeout, with a retry button that returns it to
 * Loading. Google Pay, the phone-number permission prompt and the exit confirmation each run
 * through their own Compose state and launchers, and each reports its outcome back to the page or
 * to props.
 */
package com.galrotro.listingdetail.view.compose

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.galrotro.android.R
import com.galrotro.android.compose.webview.AccompanistWebViewClient
import com.galrotro.android.compose.webview.WebView
import com.galrotro.android.compose.webview.rememberWebViewNavigator
import com.galrotro.android.compose.webview.rememberWebViewState
import com.galrotro.android.constants.Constants
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemNetworkErrorState
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.CheckoutWebViewInterfaceImpl
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.view.LocalAldabexWebViewHelper
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Holds the checkout WebView composable and the state type that decides which overlay covers the
 * page.
 */
internal object CheckoutWebViewComposables {

    /**
     * Stays composed while hidden and moves off screen through an animated offset. The WebView is
     * only created once it is visible or 350 ms have passed, so the page can load before the user
     * sees it.
     */
    @Composable
    fun CheckoutWebView(
        props: ListingDetailCheckoutWebViewProps,
        isWebViewVisible: Boolean,
        onBack: () -> Unit,
    ) {
        val navigator = rememberWebViewNavigator()

        // Becomes true 350 ms after first composition; together with isWebViewVisible it decides
        // whether the WebView is composed at all.
        var hasInitialDelayPassed by remember { mutableStateOf(false) }

        // Starts as Loading, so the spinner covers the page until readiness is reported or the
        // timeout fires.
        var webViewState by remember { mutableStateOf<WebViewState>(WebViewState.Loading) }

        // Set at each page start and passed to onWebViewTimedOut, so a timeout report names the
        // page that did not finish.
        var lastPageUrl by remember { mutableStateOf<String?>(null) }

        val context = LocalContext.current

        LaunchedEffect(Unit) {
            delay(350)
            hasInitialDelayPassed = true
        }

        // Restarts on every state change, which cancels any pending timeout. Example: Loading at 0
        // s with no ready signal turns into Error at 10 s. A retry sets Loading again and starts a
        // new 10-second window.
        LaunchedEffect(webViewState) {
            if (webViewState == WebViewState.Loading) {
                delay(10_000L)
                if (webViewState == WebViewState.Loading) {
                    webViewState = WebViewState.Error // timeout triggers the fallback UI
                }
            }
        }

        var isTimeoutReported by remember { mutableStateOf(false) }
        // Also keyed on visibility, so an Error reached while the view was hidden is reported once
        // it becomes visible. Entering Loading clears the flag so the next cycle can report again.
        LaunchedEffect(webViewState, isWebViewVisible) {
            when {
                webViewState == WebViewState.Loading -> {
                    isTimeoutReported = false
                }

                // Only report the first timeout per loading cycle, and only when the webview is visible
                webViewState == WebViewState.Error && isWebViewVisible && !isTimeoutReported -> {
                    isTimeoutReported = true
                    props.onWebViewTimedOut(lastPageUrl)
                }
            }
        }

        // Only a true value moves the state to Loaded; a later false from a page start does not
        // return it to Loading.
        LaunchedEffect(props.isWebViewReady) {
            if (props.isWebViewReady) {
                webViewState = WebViewState.Loaded
            }
        }

        // The result is ignored. Whether the permission was granted or denied, the page is told to
        // reload through its bridge.
        val requestPhonePermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            navigator.loadUrl("javascript:webViewBridge.nativeReloadPage()")
        }

        // Waits until the page is ready, the view is visible and Google Pay availability is known.
        // A null availability sends nothing, and a known value is passed into the call as true or
        // false.
        LaunchedEffect(props.isWebViewReady, isWebViewVisible, props.isGooglePayAvailable) {
            if (props.isWebViewReady && isWebViewVisible) {
                props.isGooglePayAvailable?.let {
                    navigator.loadUrl("javascript:webViewBridge.nativeStartCheckout($it)")
                }
            }
        }

        // Set by the guest-checkout effect below and cleared by either modal button. The modal is
        // also gated on Android 13, where the READ_PHONE_NUMBERS flow applies.
        var shouldShowPhonePermissionModal by remember { mutableStateOf(false) }
        if (shouldShowPhonePermissionModal && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionModalComposables.PermissionModal(
                showModal = true,
                type = PermissionType.READ_PHONE_NUMBERS,
                onFirstShowModal = {
                    // no op
                },
                onDismiss = {
                    shouldShowPhonePermissionModal = false
                },
                onConfirm = {
                    shouldShowPhonePermissionModal = false
                    requestPhonePermissionLauncher.launch(PermissionType.READ_PHONE_NUMBERS.permissionTypeString)
                },
            )
        }

        // Only guest checkouts on Android 13 or newer, on devices with the telephony subscription
        // feature, get the prompt. It appears 350 ms after the page is ready and visible.
        LaunchedEffect(props.isWebViewReady, isWebViewVisible, props.isGuestCheckout) {
            if (props.isWebViewReady && isWebViewVisible && props.isGuestCheckout == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION)) {
                    delay(350)
                    shouldShowPhonePermissionModal = true
                }
            }
        }

        // Reset the readiness whenever the url changes
        LaunchedEffect(props.webviewUrl) {
            // Also runs on first composition, so readiness always starts out false for the first
            // URL.
            props.onWebViewReadinessChanged(false)
        }

        // Only the system back press shows this dialog; the app bar back button calls onBack
        // directly.
        var showExitDialog by remember { mutableStateOf(false) }

        // Back handling is only active while the view is visible. A back press asks the user to
        // confirm first.
        BackHandler(enabled = isWebViewVisible, onBack = {
            showExitDialog = true
            props.onExitDialogShown()
        })

        // When hidden, the offset target is screenWidthDp and the column is shifted right by that
        // many units; when visible the target is 0.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val springSpec = spring<Int>(stiffness = Spring.StiffnessMediumLow)
        // 0 means zero offset from the left side of the screen, and makes it show normally
        val webViewOffset by animateIntAsState(
            targetValue = if (isWebViewVisible) { 0 } else { screenWidthDp },
            animationSpec = springSpec,
            label = "webview_horizontal_offset"
        )

        // A request handed over by the page through webViewBridge. Setting it starts the payment
        // flow below, and the launcher callback clears it.
        var googlePayPaymentRequest by remember { mutableStateOf<PaymentDataRequest?>(null) }

        // On success the payment data JSON is quoted with JSONObject.quote so it arrives in the
        // page as one JavaScript string literal. Cancel and internal error send an error code
        // instead. Any other status sends nothing to the page.
        val paymentDataLauncher = rememberLauncherForActivityResult(
            contract = TaskResultContracts.GetPaymentDataResult(),
        ) { result ->
            when (result.status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    result.result?.toJson()
                        ?.also { navigator.loadUrl("javascript:webViewBridge.nativePaymentToken(${JSONObject.quote(it)})") }
                }
                CommonStatusCodes.CANCELED -> {
                    navigator.loadUrl("javascript:webViewBridge.nativeHandleError('google_pay_cancelled')")
                }
                CommonStatusCodes.INTERNAL_ERROR -> {
                    navigator.loadUrl("javascript:webViewBridge.nativeHandleError('google_pay_error')")
                }
            }
            // Clearing the request after every result lets a later request with equal content
            // start the effect again.
            googlePayPaymentRequest = null
        }

        // A null task from getPaymentData skips the launcher. Otherwise the finished task is
        // passed to the launcher to show the Google Pay result flow.
        LaunchedEffect(googlePayPaymentRequest) {
            if (googlePayPaymentRequest != null) {
                props.getPaymentData(googlePayPaymentRequest!!)?.addOnCompleteListener { paymentDataLauncher.launch(it) }
            }
        }

        // The offset is applied last, after the padding modifiers, so the whole padded column
        // slides as one block.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .imePadding()
                .offset { IntOffset(x = webViewOffset, y = 0) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The app bar's share action calls props.onUserTappedHelp.
            CheckoutWebViewAppBarComposables.WebViewAppBar(
                onBackClick = onBack,
                onShareClick = props.onUserTappedHelp,
            )

            DesignSystemDivider()

            val aldabexWebViewHelper = LocalAldabexWebViewHelper.current

            // Once either condition is true, the WebView stays composed even if the view is hidden
            // again, because the delay flag never resets.
            if (hasInitialDelayPassed || isWebViewVisible) {
                val webviewUrl = props.webviewUrl
                if (webviewUrl != null) {
                    // Rebuilt when webviewUrl changes, which is also what the readiness reset
                    // effect above listens to.
                    val webViewStateHolder = rememberWebViewState(
                        url = webviewUrl
                    )
                    // Created once and kept across recompositions, so the WebView keeps the same
                    // client.
                    val accompanistWebViewClient = remember {
                        object : AccompanistWebViewClient() {
                            override fun onPageStarted(
                                view: WebView,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                                // Readiness is set false and the hooks are injected again on every
                                // navigation, because a new page starts without the earlier
                                // injected script.
                                super.onPageStarted(view, url, favicon)
                                lastPageUrl = url
                                props.onWebViewReadinessChanged(false)
                                view.evaluateJavascript(CheckoutWebViewJsHooks.getInjectionCode()) {}
                            }

                            override fun onReceivedSslError(
                                view: WebView,
                                handler: SslErrorHandler,
                                error: SslError
                            ) {
                                super.onReceivedSslError(view, handler, error)
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // A null request returns false, which lets the WebView load it
                                // itself.
                                val uri = request?.url ?: return false
                                // Only https URLs whose host is matched by the listOf(...) check
                                // against Constants.UriComponents.AUTHORITIES_WEB can stay inside
                                // the WebView.
                                val isWebDomain = uri.scheme == "https" && listOf(Constants.UriComponents.AUTHORITIES_WEB).contains(uri.host)
                                if (isWebDomain) {
                                    // Paths are compared by segment. For example "/checkout/123"
                                    // has first segment "checkout" and stays. "/oauth2/exchange"
                                    // joins to "oauth2/exchange" and stays. "/oauth2/exchange/x"
                                    // matches neither and leaves.
                                    val pathSegments = uri.pathSegments.orEmpty()
                                    val firstPath = pathSegments.firstOrNull()
                                    val combinedPath = pathSegments.joinToString("/")
                                    val isCheckoutPath = firstPath == "checkout"
                                    val isExchangePath = combinedPath == "oauth2/exchange"

                                    if (isCheckoutPath || isExchangePath) {
                                        return false
                                    }
                                }

                                // Every other URL, including ones with other schemes or hosts,
                                // opens in a custom tab, and returning true stops the WebView from
                                // loading it.
                                props.onOpenCustomTab(uri.toString())
                                return true
                            }
                        }
                    }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // In preview or inspection mode no WebView is created, but the overlays
                        // below are still drawn.
                        if (!LocalInspectionMode.current) {
                            WebView(
                                webViewStateHolder,
                                Modifier.fillMaxSize(),
                                false,
                                navigator,
                                {
                                    // These bridges are set up only in this factory lambda,
                                    // when the WebView is created. The hooks are injected again
                                    // on every page start.
                                    // The page scripts and the bridges below need JavaScript and
                                    // DOM storage.
                                    it.settings.javaScriptEnabled = true
                                    it.settings.domStorageEnabled = true
                                    // The helper is optional, so registration only happens when
                                    // the composition provides one.
                                    aldabexWebViewHelper?.registerWebView(it)
                                    it.evaluateJavascript(CheckoutWebViewJsHooks.getInjectionCode()) {}
                                    // Links that the page passes to this listener open in a custom
                                    // tab, the same way blocked navigations do above.
                                    it.addJavascriptInterface(CheckoutWebViewJsListener { url ->
                                        props.onOpenCustomTab(url)
                                    }, CheckoutWebViewJsListener.INTERFACE_NAME)
                                    // The page's bridge reports readiness, log-in, success and
                                    // failure, and hands over Google Pay requests.
                                    it.addJavascriptInterface(
                                        CheckoutWebViewInterfaceImpl(props) { paymentRequest ->
                                            googlePayPaymentRequest = paymentRequest
                                        },
                                        "webViewBridge"
                                    )
                                },
                                null,
                                accompanistWebViewClient,
                                null,
                            )
                        }

                        // Drawn after the WebView in the same Box, so these overlays sit on top of
                        // the page. Loaded draws nothing and leaves the page visible.
                        when (webViewState) {
                            is WebViewState.Loading -> {
                                Box(
                                    modifier = Modifier
                                        .background(DesignSystemTheme.colors.backgroundPrimary)
                                        .fillMaxSize()
                                ) {
                                    DesignSystemCircularProgressIndicator(
                                        Modifier.align(Alignment.Center)
                                    )
                                }
                            }

                            is WebViewState.Error -> {
                                // Retry resets the state to Loading first, which restarts the
                                // 10-second timeout, and then asks props to load again.
                                DesignSystemNetworkErrorState(
                                    modifier = Modifier
                                        .background(DesignSystemTheme.colors.backgroundPrimary)
                                        .fillMaxSize(),
                                    onClick = {
                                        webViewState = WebViewState.Loading
                                        props.onRetryLoad()
                                    }
                                )
                            }

                            is WebViewState.Loaded -> Unit
                        }

                        // Confirming points the page at a fixed checkout URL, reports the
                        // confirmation and the exit, and calls onBack. Cancelling and dismissing
                        // both report a dismissal and close the dialog.
                        if (showExitDialog) {
                            DesignSystemAlertDialog(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                onDismissRequest = {
                                    props.onExitDialogDismissed()
                                    showExitDialog = false
                                },
                                title = stringResource(R.string.listing_detail_confirm_exit_title),
                                message = stringResource(R.string.listing_detail_confirm_exit_body),
                                visible = DesignSystemAlertDialogButtonConfig.Visible(
                                    text = stringResource(R.string.listing_detail_exit),
                                    onClick = {
                                        navigator.loadUrl("javascript:window.location.href = 'https://checkout.example';")
                                        props.onExitDialogConfirmed()
                                        props.onCheckoutExited()
                                        onBack()
                                        showExitDialog = false
                                    },
                                ),
                                config = DesignSystemAlertDialogButtonConfig.Visible(
                                    text = stringResource(R.string.sg_cancel),
                                    onClick = {
                                        props.onExitDialogDismissed()
                                        showExitDialog = false
                                    },
                                ),
                                properties = DialogProperties(usePlatformDefaultWidth = false),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The three states that decide which overlay covers the page: Loading shows a spinner, Error
     * shows the retry screen and Loaded shows nothing.
     */
    sealed interface WebViewState {
        data object Loading : WebViewState
        data object Loaded : WebViewState
        data object Error : WebViewState
    }
}
