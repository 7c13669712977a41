package ai.sierra.sdk

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

/**
 * Callbacks for conversation events. Every method has a default, so a listener overrides only what
 * it needs; by default SSL errors cancel the load and expired secrets are answered with null.
 */
interface ConversationEventListener {
    fun onConversationEnded() {}

    /** The chat page could not be loaded from the agent's URL. */
    fun onAgentConfigLoadFailed() {}

    /** A link to another host was tapped; return true to handle it instead of opening it. */
    fun onLinkClick(url: Uri): Boolean = false

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        handler?.cancel()
    }

    /** Call result once with the secret's new value. */
    fun onSecretExpiry(secretType: String, result: (SecretExpiryResult) -> Unit) {
        result(SecretExpiryResult.Success(null))
    }

    /** Call result once with the new user identity token. */
    fun onUserIdentityTokenExpiry(result: (SecretExpiryResult) -> Unit) {
        result(SecretExpiryResult.Success(null))
    }
}
