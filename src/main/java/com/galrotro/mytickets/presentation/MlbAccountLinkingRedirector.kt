package com.galrotro.mytickets.presentation

import com.galrotro.presentation.Async

interface MlbAccountLinkingRedirector {
    /**
     * Reports the outcome of redirecting to url as an Async with no payload.
     */
    suspend fun redirect(url: String): Async<Unit>
}
