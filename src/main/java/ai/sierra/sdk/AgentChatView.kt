package ai.sierra.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows an agent's chat page in a WebView, with a spinner until the page has loaded. Views are made
 * by [AgentChatController.createView]; [initialize] loads the page, [dispose] tears it down.
 *
 * The page gets its configuration in the URL fragment, so secrets never reach the server's logs,
 * and talks back through the "sierraAndroidBridge" object: `postMessage(json)` with a "type" of
 * conversationEnded, conversationState, secretExpired or userIdentityTokenExpired. New secrets go
 * back through `sierraAndroid.setSecret(name, value)`.
 */
@SuppressLint("ViewConstructor")
class AgentChatView internal constructor(
    context: Context,
    private val config: AgentConfig,
    private val options: AgentChatControllerOptions,
    private val listener: MainThreadConversationEventListener,
    private val storage: ConversationStorage,
    private val getFilePickerIntent: ((Intent) -> Unit)?,
    private val onConversationEnded: () -> Unit,
    private val onDestroyed: (AgentChatView) -> Unit,
) : FrameLayout(context) {
    val webView: WebView = WebView(context)
    val loadingSpinner: ProgressBar = ProgressBar(context)

    /** True once the main URL finished loading without error; hides the spinner. */
    var pageLoaded: Boolean = false
        set(value) {
            field = value
            if (value) {
                loadingSpinner.visibility = View.GONE
            }
        }

    var initialized = false
    var disposed = false
    var initializeOnAttach = false
    var initializationPosted = false

    /** The WebView's pending file chooser request, answered once and then cleared. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingSpinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        options.style.colors.loadingSpinnerColor?.let {
            loadingSpinner.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (initializeOnAttach && !initialized && !disposed) {
            initialize()
        }
    }

    /** Loads the chat page. Runs once; later calls and calls after [dispose] do nothing. */
    @SuppressLint("SetJavaScriptEnabled")
    fun initialize() {
        if (initialized || disposed) return
        initialized = true
        initializationPosted = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ChatWebViewClient(this, config, listener)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                val open = getFilePickerIntent ?: return false
                if (params == null) return false
                // An earlier request still waiting is answered as cancelled first.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                open(params.createIntent())
                return true
            }
        }
        webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        webView.loadUrl(pageUrl())
    }

    /**
     * The agent URL with the page configuration as JSON in the fragment. With a saved
     * conversation the state goes along, and a message meant once per conversation is left out.
     */
    internal fun pageUrl(): String {
        val pageConfig = options.toJSON()
        val state = storage.state
        if (state != null) {
            pageConfig["conversationState"] = state
            if (options.initialUserMessageFrequency == InitialUserMessageFrequency.ONCE_PER_CONVERSATION) {
                pageConfig.remove("initialUserMessage")
            }
        }
        return Uri.parse(config.url).buildUpon()
            .fragment(JSONObject(pageConfig as Map<*, *>).toString())
            .build()
            .toString()
    }

    internal fun handleMessage(message: String) {
        if (disposed) return
        val json = try {
            JSONObject(message)
        } catch (e: JSONException) {
            return
        }
        when (json.optString("type")) {
            "conversationEnded" -> {
                onConversationEnded()
                listener.onConversationEnded()
            }
            "conversationState" -> storage.state = json.optString("state").ifEmpty { null }
            "secretExpired" -> {
                val name = json.optString("name")
                listener.onSecretExpiry(name) { sendSecret(name, it) }
            }
            "userIdentityTokenExpired" -> listener.onUserIdentityTokenExpiry { sendSecret(USER_IDENTITY_TOKEN, it) }
        }
    }

    private fun sendSecret(name: String, result: SecretExpiryResult) {
        if (disposed) return
        val value = when (result) {
            is SecretExpiryResult.Success -> result.value
        }
        val script = "sierraAndroid.setSecret(${JSONObject.quote(name)}, " +
            "${value?.let { JSONObject.quote(it) } ?: "null"})"
        webView.evaluateJavascript(script, null)
    }

    /** Stops the page and frees the WebView. A pending file request is answered as cancelled. */
    fun dispose() {
        if (disposed) return
        disposed = true
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        webView.stopLoading()
        webView.removeJavascriptInterface(BRIDGE_NAME)
        removeView(webView)
        webView.destroy()
        onDestroyed(this)
    }

    private inner class Bridge {
        // Called on a WebView thread; the message is handled on the main thread.
        @JavascriptInterface
        fun postMessage(message: String) {
            post { handleMessage(message) }
        }
    }

    companion object {
        internal const val BRIDGE_NAME = "sierraAndroidBridge"
        internal const val USER_IDENTITY_TOKEN = "SIERRA_JWT"
    }
}
