package com.galrotro.android.debug

/**
 * Debug switches that the checkout reads; release builds bind [NoopDebugController].
 */
interface DebugController {
    /**
     * Whether purchases go to the checkout sandbox instead of the live payment processor.
     */
    var isCheckoutSandboxModeEnabled: Boolean

    /**
     * Whether transfer requests ask the server to force transfer initiation.
     */
    fun isForceTransferInitiationEnabled(): Boolean
}
