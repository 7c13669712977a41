package com.galrotro.android.compose.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.channels.Channel

/**
 * The page a [WebView] composable shows. A new url is loaded into the view once it is attached.
 */
class WebViewState(url: String) {
    var url: String by mutableStateOf(url)
}

/** Remembers a [WebViewState] for [url]; a changed url gives a new state, which loads it. */
@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/**
 * Sends urls (including `javascript:` ones) to the [WebView] composable it is passed to. Urls sent
 * before the view is attached are loaded once it is.
 */
class WebViewNavigator {
    internal val requests = Channel<String>(Channel.UNLIMITED)

    /** Whether the shown view has history to go back to; kept up to date by the client. */
    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    fun loadUrl(url: String) {
        requests.trySend(url)
    }
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/**
 * The client the [WebView] composable installs; subclasses override the usual [WebViewClient]
 * callbacks and call super so the navigator's back state stays current.
 */
open class AccompanistWebViewClient : WebViewClient() {
    internal var navigator: WebViewNavigator? = null

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator?.canGoBack = view.canGoBack()
    }
}

/**
 * Shows [state]'s page in an android [WebView]. [onCreated] runs on the new view before the
 * clients are set and the page is loaded; [onViewDisposed] runs when the view leaves the
 * composition. With [captureBackPresses], back goes back in the page history while there is any.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier,
    captureBackPresses: Boolean,
    navigator: WebViewNavigator,
    onCreated: (WebView) -> Unit,
    onViewDisposed: ((WebView) -> Unit)?,
    client: AccompanistWebViewClient,
    chromeClient: WebChromeClient?,
) {
    var webView by remember { mutableStateOf<WebView?>(null) }

    BackHandler(captureBackPresses && navigator.canGoBack) {
        webView?.goBack()
    }

    webView?.let { view ->
        // Loads the state's url once per url, and every url the navigator is sent.
        LaunchedEffect(view, state.url) {
            view.loadUrl(state.url)
        }
        LaunchedEffect(view, navigator) {
            for (url in navigator.requests) {
                view.loadUrl(url)
            }
        }
    }

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                onCreated(this)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                client.navigator = navigator
                webViewClient = client
                if (chromeClient != null) {
                    webChromeClient = chromeClient
                }
                webView = this
            }
        },
        modifier = modifier,
    )

    DisposableEffect(Unit) {
        onDispose {
            webView?.let { view -> onViewDisposed?.invoke(view) }
        }
    }
}
