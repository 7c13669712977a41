/*
 * Hosts an HTML widget inside a themed Compose card by wrapping a configured WebView in
 * AndroidView. WebviewWidgetContainer keys everything on the widget id, and WebviewWidgetCard
 * keeps the height, failure flag and view in remembered state, turns bridge messages into height
 * changes or callbacks, and builds theme values as CSS custom properties. On each update the
 * view's tag records which document and tokens it last rendered, so a new document is reloaded
 * with the tokens written into its html tag, while a token-only change is applied by script. The
 * view follows the surrounding lifecycle, and createWidgetWebView builds the default WebView with
 * restricted settings.
 */
package com.galrotro.rally.view.compose.widgets.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Public entry point that plugs in createWidgetWebView as the factory; the internal overload
 * accepts any factory with the same shape.
 */
@Composable
public fun WebviewWidgetContainer(
    props: WebviewWidgetContainerProps,
    modifier: Modifier,
) {
    WebviewWidgetContainer(
        props = props,
        createWebView = ::createWidgetWebView,
        modifier = modifier,
    )
}

@Composable
internal fun PauseWithLifecycle(view: WebView) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both lifecycle and view, so a new owner or a new WebView disposes the old observer
    // before a fresh one is added.
    DisposableEffect(lifecycle, view) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> view.onResume()
                Lifecycle.Event.ON_PAUSE -> view.onPause()
                // Stop and start map to pauseTimers and resumeTimers, while pause and resume map
                // to the view's own onPause and onResume.
                Lifecycle.Event.ON_STOP -> view.pauseTimers()
                Lifecycle.Event.ON_START -> view.resumeTimers()
                else -> Unit
            }
        }
        // Adding an observer replays events up to the owner's current state, so an already resumed
        // screen immediately sends ON_START and ON_RESUME to the view.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun rememberWebviewWidgetBridge(
    onMessage: (WebviewWidgetBridgeMessage) -> Unit,
): WebviewWidgetBridge {
    // Without keys, only the first onMessage is kept for the card's lifetime; it keeps working
    // because it writes the same remembered height state and calls through rememberUpdatedState
    // holders.
    return remember { WebviewWidgetBridge(onMessage) }
}

@Composable
internal fun WebviewWidgetCard(
    props: WebviewWidgetContainerProps,
    createWebView: (context: Context, onUnexpectedNavigation: () -> Unit) -> WebView,
    modifier: Modifier,
) {
    var isLoading by remember { mutableStateOf(false) }
    var failed by remember { mutableStateOf(false) }
    var widgetHeight: WebviewWidgetHeight by remember {
        mutableStateOf<WebviewWidgetHeight>(WebviewWidgetHeight.Unmeasured)
    }

    // These holders always return the newest callbacks, so the lambda captured by the bridge never
    // calls stale props.
    val currentOnAction by rememberUpdatedState(newValue = props.onAction)
    val currentOnTrack by rememberUpdatedState(newValue = props.onTrack)
    val onBridgeMessage: (WebviewWidgetBridgeMessage) -> Unit = { message ->
        when (message) {
            is WebviewWidgetBridgeMessage.SetHeight -> {
                // Non-positive heights collapse the card: a SetHeight of 0 or -5 gives Collapsed,
                // while 180 gives Measured(180.dp).
                widgetHeight = if (message.height <= 0) {
                    WebviewWidgetHeight.Collapsed
                } else {
                    WebviewWidgetHeight.Measured(message.height.dp)
                }
            }

            is WebviewWidgetBridgeMessage.PerformAction -> currentOnAction(message.action)
            is WebviewWidgetBridgeMessage.Track -> currentOnTrack(message)
            is WebviewWidgetBridgeMessage.Rejected -> Unit
        }
    }
    val bridge = rememberWebviewWidgetBridge(onBridgeMessage)

    // Render nothing once the widget can no longer be shown.
    if (failed || isLoading) {
        return
    }

    // Expose the current theme to the widget as CSS custom properties.
    val typography = DesignSystemTheme.typography
    val colors = DesignSystemTheme.colors
    val headlineStyle = typography.heading4.textStyle
    val bodyStyle = typography.text2.textStyle
    val buttonStyle = typography.text2Strong.textStyle
    val textPrimary = colors.textPrimary
    // Each pair maps a custom property name to the CSS string that toCss produces for a theme
    // color.
    val colorProperties = listOf(
        "--sg-widget-color-text-primary" to WebviewWidgetDesignTokens.toCss(textPrimary),
        "--sg-widget-color-text-secondary" to WebviewWidgetDesignTokens.toCss(colors.textSecondary),
        "--sg-widget-color-button-primary-bg" to
            WebviewWidgetDesignTokens.toCss(colors.backgroundButtonPrimary),
        "--sg-widget-color-button-primary-bg-pressed" to
            WebviewWidgetDesignTokens.toCss(colors.backgroundButtonPrimaryPressed),
        "--sg-widget-color-button-primary-text" to WebviewWidgetDesignTokens.toCss(colors.textPrimaryAlt),
        "--sg-widget-color-button-secondary-bg" to
            WebviewWidgetDesignTokens.toCss(colors.backgroundButtonSecondary),
        "--sg-widget-color-button-secondary-bg-pressed" to
            WebviewWidgetDesignTokens.toCss(colors.rippleHighlight),
        "--sg-widget-color-button-secondary-text" to WebviewWidgetDesignTokens.toCss(textPrimary),
        "--sg-widget-color-button-secondary-border" to WebviewWidgetDesignTokens.toCss(colors.borderPrimary),
    )
    // Built with list concatenation, so the final order is button metrics, then body, then
    // headline, then the colors.
    val withHeadline =
        WebviewWidgetDesignTokens.metrics("--sg-widget-font-headline", headlineStyle) + colorProperties
    val withBody = WebviewWidgetDesignTokens.metrics("--sg-widget-font-body", bodyStyle) + withHeadline
    val designTokens = WebviewWidgetDesignTokens(
        WebviewWidgetDesignTokens.metrics("--sg-widget-font-button", buttonStyle) + withBody,
    )

    // Written by the AndroidView factory; that write causes recomposition, after which the view is
    // tied to the lifecycle.
    var webView: WebView? by remember { mutableStateOf(null) }
    webView?.let { PauseWithLifecycle(view = it) }

    // Until the widget reports its height, reserve a placeholder that is invisible and hidden
    // from accessibility.
    val heightModifier = when (val height = widgetHeight) {
        // Reserving 120dp gives the WebView room to lay out and load before the widget reports its
        // real height.
        WebviewWidgetHeight.Unmeasured -> Modifier
            .height(120.dp)
            .alpha(0f)
            .clearAndSetSemantics { }

        is WebviewWidgetHeight.Measured -> Modifier.height(height.height)
        // Clipping keeps content from drawing past the zero-height box.
        WebviewWidgetHeight.Collapsed -> Modifier
            .height(0.dp)
            .clipToBounds()
    }

    Box(
        modifier = modifier
            .testTag("webview_widget")
            .then(heightModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            Modifier
                .fillMaxSize(),
        ) {
            // The factory runs once per view; the callback passed in sets failed, which stops the
            // card from rendering.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { viewContext ->
                    createWebView(
                        viewContext,
                        {
                            // Stop showing the widget after an unexpected navigation.
                            failed = true
                        },
                    ).also { webView = it }
                },
                update = { view ->
                    if (view is WebView) {
                        // Keep the web content out of accessibility until its height is known.
                        view.importantForAccessibility = when (widgetHeight) {
                            is WebviewWidgetHeight.Measured ->
                                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

                            else -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        }

                        // The update lambda runs again whenever state it reads changes, such as
                        // widgetHeight, props or the rebuilt tokens.
                        val nextDocument = props.document
                        val properties = designTokens.properties
                        // The tag holds the last rendered document and tokens; it is null on the
                        // first update, so that update always loads the document.
                        val rendered = view.getTag(
                            R.id.webview_widget_document,
                        ) as? RenderedDocument
                        // A changed document forces a full reload; the token comparison below uses
                        // the tokens class's equality.
                        if (rendered?.document != nextDocument) {
                            // The token values are baked into the document's <html>
                            // element via the style attribute.
                            val styledContent = properties.joinToString(" ") { (name, value) ->
                                "$name: $value;"
                            }
                            // For properties [("--a", "1px"), ("--b", "#fff")] the attribute
                            // becomes style="--a: 1px; --b: #fff;", followed by the pattern's
                            // first captured group from the original tag. If no html tag matches,
                            // the document loads without tokens.
                            val injectedContent = WebviewWidgetDesignTokens.HTML_OPEN_TAG
                                .find(nextDocument)
                                ?.let { match ->
                                    nextDocument.replaceRange(
                                        range = match.range,
                                        replacement = "<html style=\"" +
                                            styledContent +
                                            "\"" +
                                            match.groupValues[1],
                                    )
                                } ?: nextDocument
                            // The fixed base URL lets relative references resolve and gives the
                            // content a https origin; no history URL is recorded.
                            view.loadDataWithBaseURL(
                                /* baseUrl = */ "https://widget.example/",
                                /* data = */ injectedContent,
                                /* mimeType = */ "text/html",
                                /* encoding = */ "utf-8",
                                /* historyUrl = */ null,
                            )
                        } else if (rendered.tokens == designTokens) {
                            // Neither the document nor the tokens changed: nothing to re-inject.
                            return@AndroidView
                        } else {
                            // Only the design tokens changed: patch them in place instead of
                            // reloading the document.
                            val patchScript =
                                "(function () { var root = " +
                                    "document.documentElement; if (!root) { return; } " +
                                    properties.joinToString(" ") { (name, value) ->
                                        "root.style.setProperty('$name', '$value');"
                                    } + " })();"
                            // The script calls root.style.setProperty('--a', '1px') for each pair
                            // and returns early if there is no root element; its result is
                            // ignored.
                            view.evaluateJavascript(
                                /* script = */ patchScript,
                                /* resultCallback = */ null,
                            )
                        }
                        // Recorded after a reload or a patch, but not on the unchanged path, which
                        // returns before reaching here.
                        view.setTag(
                            R.id.webview_widget_document,
                            RenderedDocument(
                                document = nextDocument,
                                tokens = designTokens,
                            ),
                        )
                    }
                },
            )
        }
    }
}

@Composable
internal fun WebviewWidgetContainer(
    props: WebviewWidgetContainerProps,
    createWebView: (context: Context, onUnexpectedNavigation: () -> Unit) -> WebView,
    modifier: Modifier,
) {
    // A new widget id discards all remembered state, including height, failure flag, bridge and
    // WebView, so the factory builds a fresh view.
    key(props.widgetId) {
        WebviewWidgetCard(
            props = props,
            createWebView = createWebView,
            modifier = modifier,
        )
    }
}

private fun createWidgetWebView(
    context: Context,
    onUnexpectedNavigation: () -> Unit,
): WebView {
    return WebView(context).apply {
        settings.apply {
            // JavaScript must stay on for the token patch script, which is run with
            // evaluateJavascript.
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            // New windows, file and content access, DOM storage, geolocation, saved form data and
            // mixed content are all turned off, and media needs a user gesture to play.
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = false
            setGeolocationEnabled(false)
            saveFormData = false
            mediaPlaybackRequiresUserGesture = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            safeBrowsingEnabled = true
        }
        // Third-party cookies are rejected for this view only; the shared CookieManager settings
        // for other views stay as they are.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            /* webview = */ this,
            /* accept = */ false,
        )
        // The transparent background, missing scroll bars and disabled over-scroll and nested
        // scrolling let the card's height and background define how the widget looks.
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        // Consuming every long click stops the default text selection and context menu.
        setOnLongClickListener { true }
        isHapticFeedbackEnabled = false
        // The client reads raw app resources through the given opener and calls
        // onUnexpectedNavigation, which in the card sets failed.
        webViewClient = WidgetWebViewClient(
            WebviewWidgetResources { resourceId: Int ->
                context.resources.openRawResource(resourceId)
            },
            onUnexpectedNavigation,
        )
    }
}
