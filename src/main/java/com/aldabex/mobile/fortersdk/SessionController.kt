package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs one session: its work lives in the held scope, and statusFlow tells whether it is active.
 */
class SessionController {
    val scopeHolder = ScopeHolder()
    val statusFlow = MutableStateFlow(SessionStatus.INACTIVE)

    class ScopeHolder {
        /** Null while no session work is running. */
        var scope: CoroutineScope? = null
    }
}
