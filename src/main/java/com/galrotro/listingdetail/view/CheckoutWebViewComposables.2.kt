/*
 * Shows a checkout page in a full-screen web view that slides in horizontally when made visible
 * and sits one screen width to the right when hidden. The web view is composed only after a 350 ms
 * startup delay, or at once if it becomes visible first. A navigator effect then loads or reloads
 * the page as readiness and visibility change. A shared client hides the loading spinner once a
 * page finishes and sends any link whose first path segment isn't "checkout" to the custom-tab
 * callback, while back presses during visibility open an exit confirmation dialog.
 */
package com.galrotro.listingdetail.view

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mparticle.MParticle
import com.galrotro.android.compose.webview.AccompanistWebViewClient
import com.galrotro.android.compose.webview.WebContent
import com.galrotro.android.compose.webview.WebView
import com.galrotro.android.compose.webview.WebViewState
import com.galrotro.android.compose.webview.rememberWebViewNavigator
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.CheckoutWebViewInterfaceImpl
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import kotlinx.coroutines.delay

object CheckoutWebViewComposables {

    @Composable
    fun CheckoutWebView(
        props: ListingDetailCheckoutWebViewProps,
        isWebViewVisible: Boolean,
        onReturnToListingDetail: () -> Unit
    ) {
        // The navigator is remembered so that the same instance drives both the load effect below
        // and the WebView composable across recompositions.
        val webViewNavigator = rememberWebViewNavigator()
        var hasInitialDelayPassed by remember { mutableStateOf(false) }
        // Both flags only ever go from false to true here, so the delay gate and the hidden
        // spinner stay settled for as long as this composable remains in composition.
        var hasInitialLoadCompleted by remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once per entry into composition; once the delay ends, the web
        // view is composed even while hidden, letting the page be prepared offscreen.
        LaunchedEffect(Unit) {
            delay(350L)
            hasInitialDelayPassed = true
        }

        // Restarts whenever readiness or visibility changes: ready and visible calls loadUrl,
        // ready and hidden calls reload, and not ready does nothing. For example, readiness
        // arriving while hidden triggers reload, and a later switch to visible triggers loadUrl.
        LaunchedEffect(props.isWebViewReady, isWebViewVisible) {
            if (props.isWebViewReady && isWebViewVisible) {
                webViewNavigator.loadUrl()
            }

            if (props.isWebViewReady && !isWebViewVisible) {
                webViewNavigator.reload()
            }
        }

        var showExitConfirmationDialog by remember { mutableStateOf(false) }

        // Enabled only while visible, so back presses made while the page is offscreen reach other
        // handlers; the web view itself is told not to capture them.
        BackHandler(enabled = isWebViewVisible) {
            showExitConfirmationDialog = true
        }

        // The target is 0 dp when visible and the screen width in dp when hidden, which parks the
        // content just past the right edge. On a 411 dp wide screen, hiding springs the offset
        // from 0 to 411.
        val offsetValue: Int by animateIntAsState(
            targetValue = if (isWebViewVisible) 0 else LocalConfiguration.current.screenWidthDp,
            animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            label = "webview_horizontal_offset"
        )

        // Before the delay ends and while hidden, nothing is composed; after the delay, the column
        // stays composed whatever the visibility.
        if (hasInitialDelayPassed || isWebViewVisible) {
            val url = props.url

            // The state is created once with the first URL, and the assignment below pushes each
            // new props.url into the same state on every recomposition rather than recreating it.
            val webViewState: WebViewState = remember {
                WebViewState(WebContent.Url(url))
            }

            webViewState.content = WebContent.Url(url)

            val webViewClient = remember {
                object : AccompanistWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        // Set on any finished page, so the spinner disappears after the first load
                        // and does not return on later navigations.
                        hasInitialLoadCompleted = true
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
                        // A null request skips the custom tab and returns false. For example,
                        // "/checkout/pay" has "checkout" as its first segment and loads in place,
                        // while "/help" or a bare root path (where firstOrNull gives null) goes to
                        // the callback.
                        val urlString = request?.url

                        // Anything outside the checkout path opens in a custom tab
                        return if (urlString != null && urlString.pathSegments?.firstOrNull() != "checkout") {
                            props.onOpenCustomTab(urlString)
                            // Returning true cancels the load in this web view, because the custom
                            // tab is handling the link instead.
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .offset(x = offsetValue.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CheckoutWebViewAppBarComposables.WebViewAppBar(
                    onCloseTapped = onReturnToListingDetail,
                    onHelpTapped = props.onUserTappedHelp
                )

                DesignSystemDivider()

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The web view is skipped in inspection mode (previews)
                    if (!LocalInspectionMode.current) {
                        // Runs on creation: JavaScript is enabled, the view is registered with
                        // mParticle (requireNotNull throws if no instance exists), and an
                        // interface built from props is exposed to page scripts as
                        // "webViewBridge".
                        WebView(
                            state = webViewState,
                            modifier = Modifier.fillMaxSize(),
                            captureBackPresses = false,
                            navigator = webViewNavigator,
                            onCreated = { webView: WebView ->
                                webView.settings.javaScriptEnabled = true
                                requireNotNull(MParticle.getInstance()).registerWebView(webView)
                                webView
                                    .addJavascriptInterface(
                                        CheckoutWebViewInterfaceImpl(props),
                                        "webViewBridge"
                                    )
                            },
                            client = webViewClient
                        )
                    }

                    // Drawn after the web view in the same Box, so the spinner sits centred on top
                    // of the page until the first load completes.
                    if (!hasInitialLoadCompleted) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = DesignSystemTheme.colors.iconSpecial
                        )
                    }

                    if (showExitConfirmationDialog) {
                        // The exit button closes the dialog and returns to the listing detail.
                        // Cancel and dismissing the dialog only close it.
                        DesignSystemAlertDialog(
                            title = stringResource(R.string.listing_detail_checkout_webview_exit_confirmation_dialog_title),
                            message = stringResource(R.string.listing_detail_checkout_webview_exit_confirmation_dialog_description),
                            positiveButton = DesignSystemAlertDialogButtonConfig.Visible(
                                text = stringResource(R.string.listing_detail_checkout_webview_exit_confirmation_dialog_exit_button),
                                onClick = remember(onReturnToListingDetail) {
                                    {
                                        showExitConfirmationDialog = false
                                        onReturnToListingDetail.invoke()
                                    }
                                },
                            ),
                            negativeButton = DesignSystemAlertDialogButtonConfig.Visible(
                                text = stringResource(R.string.listing_detail_checkout_webview_exit_confirmation_dialog_cancel_button),
                                onClick = { showExitConfirmationDialog = false }
                            ),
                            onDismissRequest = { showExitConfirmationDialog = false }
                        )
                    }
                }
            }
        }
    }

}
