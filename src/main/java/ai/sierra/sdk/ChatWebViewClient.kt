/*
 * Steers page loads for the agent chat WebView and tracks whether the agent's page loaded.
 * Main-frame navigation off the agent URL's scheme and host goes first to the listener, then to an
 * external ACTION_VIEW intent. Load and SSL failures for the agent URL go through one failure path
 * that blanks the view and notifies the listener. That path sets hadError, which onPageFinished
 * checks so that a failed load is never marked as loaded.
 */
package ai.sierra.sdk

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ChatWebViewClient(
    private val chatView: AgentChatView,
    private val agentConfig: AgentConfig,
    private val listener: MainThreadConversationEventListener?
) : WebViewClient() {
    /**
     * Nothing in this class clears it, so after one failure onPageFinished never sets pageLoaded
     * again.
     */
    internal var hadError: Boolean = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            val embeddedUrl = Uri.parse(agentConfig.url)
            // Only top-frame loads are intercepted; a link on the agent's host but over a
            // different scheme still counts as leaving and is handed off.
            if (request.isForMainFrame && (url.host != embeddedUrl.host || url.scheme != embeddedUrl.scheme)) {
                listener?.let {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw RuntimeException("onLinkClick must be called on the main thread")
                    }
                    // A true return means the listener took the link, so the WebView neither loads
                    // it nor starts an intent.
                    if (it.onLinkClick(url)) {
                        return true
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW, url)
                // This flag is needed to start an activity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val context = view?.context
                if (context != null) {
                    Handler(Looper.getMainLooper())
                        .post { context.startActivity(intent) }

                    // True stops the WebView loading the URL; with no context the method falls
                    // through to false and the WebView loads it itself.
                    return true
                }
            }
        }

        return false
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val url = request.url.toString()
        // A prefix match, so failures of resources under the agent URL also count as a main-page
        // failure.
        if (url.startsWith(agentConfig.url)) {
            Log.e("AgentChatView", "Received error trying to load the main URL")
            handleMainUrlLoadFailure(view)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // With a listener, the SSL handler goes to it and nothing below runs, so the listener
        // alone decides to proceed or cancel.
        listener?.let {
            Log.w("AgentChatView", "Delegating SSL error handling to conversation listener")
            listener.onReceivedSslError(view, handler, error)
            return
        }

        handler?.cancel()
        val url = error?.url
        if (url != null && url.startsWith(agentConfig.url)) {
            handleMainUrlLoadFailure(view)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A null url becomes "null" here, which fails the prefix check.
        if (url.toString().startsWith(agentConfig.url) && !hadError) {
            chatView.pageLoaded = true
        }
    }

    private fun handleMainUrlLoadFailure(view: WebView?) {
        // Blank the page, hide the spinner and notify the listener of the failure
        view?.loadUrl("about:blank")
        chatView.pageLoaded = false
        hadError = true
        chatView.loadingSpinner.visibility = android.view.View.GONE
        listener?.let {
            // Posted to the listener's handler, so the callback runs on that handler's thread
            // after this method returns.
            it.handler.post {
                it.onAgentConfigLoadFailed()
            }
        }
    }
}
