package com.galrotro.mytickets.presentation

interface MlbAccountLinkingRedirector {
    /**
     * Opens the authenticated redirect for url; no outcome is returned.
     */
    suspend fun redirect(url: String)
}
