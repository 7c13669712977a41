/*
 * Connects the chat SDK's event callbacks to two functions passed in by the caller: one that
 * handles the end of a conversation and a suspending one that fetches a fresh identity token.
 * Token-expiry callbacks run that fetch on a background scope and return the token through the
 * SDK's result callback.
 */
package com.galrotro.android.helpchat.view

import ai.sierra.sdk.ConversationEventListener
import ai.sierra.sdk.SecretExpiryResult
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ChatEventListener(
    private val refreshIdentityToken: suspend () -> String?,
    private val onConversationEnded: () -> Unit,
) : ConversationEventListener {

    /**
     * SupervisorJob keeps one failed token refresh from cancelling the scope, so later refreshes
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    override fun onConversationEnded() = onConversationEnded.invoke()

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // Cancelling rejects any page with a certificate error; a null handler is skipped.
        handler?.cancel()
    }

    override fun onSecretExpiry(secretType: String, result: (SecretExpiryResult) -> Unit) {
        // Only this secret type triggers a refresh; any other type is answered at once with a null
        // token.
        if (secretType == "SIERRA_JWT") {
            scope.launch {
                val token = refreshIdentityToken()

                // The result callback runs on a Default dispatcher thread, and the token may be
                // null if the refresh returned null.
                result.invoke(SecretExpiryResult.Success(token))
            }
        } else {
            result.invoke(SecretExpiryResult.Success(null))
        }
    }

    override fun onUserIdentityTokenExpiry(result: (SecretExpiryResult) -> Unit) {
        scope.launch {
            val token = refreshIdentityToken()

            result.invoke(SecretExpiryResult.Success(token))
        }
    }
}
