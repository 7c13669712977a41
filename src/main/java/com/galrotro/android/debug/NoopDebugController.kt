package com.galrotro.android.debug

import com.galrotro.networking.di.environment.ApiEnvironment

object NoopDebugController : DebugController {
    init {
        // Reading Prod initializes ApiEnvironment when this object is first used. The value itself
        // is discarded.
        @Suppress("UNUSED_VARIABLE")
        val prod = ApiEnvironment.Prod
    }

    /**
     * Release builds never use the sandbox; writes are ignored.
     */
    override var isCheckoutSandboxModeEnabled: Boolean
        get() = false
        set(value) {}

    /**
     * Release builds never force transfer initiation.
     */
    override fun isForceTransferInitiationEnabled(): Boolean = false
}
