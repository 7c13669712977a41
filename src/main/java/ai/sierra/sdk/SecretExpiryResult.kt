package ai.sierra.sdk

/**
 * The answer to an expired secret or identity token.
 */
sealed class SecretExpiryResult {
    /** The new value; null when there is none, which ends the authenticated session. */
    data class Success(val value: String?) : SecretExpiryResult()
}
