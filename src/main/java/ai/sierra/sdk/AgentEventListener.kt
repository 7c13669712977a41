package ai.sierra.sdk

/**
 * User-supplied callbacks for certain user-facing events.
 */
interface AgentEventListener {
    /**
     * Called when a secret has expired. Call the once callback provided with the new secret.
     */
    fun onSecretExpiry(name: String, once: (value: String?) -> Unit)

    /**
     * Called when the user identity token has expired. Call the once callback provided with
     * the new token.
     */
    fun onUserIdentityTokenExpiry(once: (token: String?) -> Unit)
}
