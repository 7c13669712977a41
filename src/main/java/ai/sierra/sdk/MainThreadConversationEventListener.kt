/*
 * Wraps an optional listener so that its callbacks reach it on the main looper. onMain runs a
 * block inline when already on the main thread and posts it to handler otherwise, so a callback
 * from another thread runs later.
 */
package ai.sierra.sdk

import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView

/**
 * Runs the wrapped listener's callbacks on the main thread, and hands the results it gives back,
 * possibly from another thread, to the main thread too. A missing listener behaves like the
 * listener defaults.
 */
internal class MainThreadConversationEventListener(
    private val delegate: ConversationEventListener?,
) : ConversationEventListener {
    val handler = Handler(Looper.getMainLooper())

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    override fun onConversationEnded() = onMain { delegate?.onConversationEnded() }

    override fun onAgentConfigLoadFailed() = onMain { delegate?.onAgentConfigLoadFailed() }

    /**
     * Runs on the calling thread and without onMain, since the answer is returned at once; with no
     * delegate it returns false.
     */
    override fun onLinkClick(url: Uri): Boolean = delegate?.onLinkClick(url) ?: false

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // The SSL handler is used on the calling thread. With no delegate, the load is cancelled,
        // as the interface default also does.
        if (delegate != null) delegate.onReceivedSslError(view, handler, e) else handler?.cancel()
    }

    override fun onSecretExpiry(secretType: String, result: (SecretExpiryResult) -> Unit) = onMain {
        // answer routes the delegate's reply, from whatever thread it comes, back through onMain
        // before result sees it.
        val answer: (SecretExpiryResult) -> Unit = { value -> onMain { result(value) } }
        if (delegate != null) delegate.onSecretExpiry(secretType, answer) else answer(SecretExpiryResult.Success(null))
    }

    override fun onUserIdentityTokenExpiry(result: (SecretExpiryResult) -> Unit) = onMain {
        val answer: (SecretExpiryResult) -> Unit = { value -> onMain { result(value) } }
        if (delegate != null) delegate.onUserIdentityTokenExpiry(answer) else answer(SecretExpiryResult.Success(null))
    }
}
