package com.galrotro.android.ingestion

/**
 * Connecting through this source must follow a completed Facebook login.
 */
interface FacebookIngestionSource : PerformerIngestionSource {
    /**
     * Notify the ingestion source that the authentication flow is complete. Callers should call [connect]
     * _after_ this method is invoked.
     */
    fun onAuthenticationComplete()
}
