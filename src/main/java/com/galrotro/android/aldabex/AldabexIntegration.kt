package com.galrotro.android.aldabex

import com.galrotro.android.contract.Logger
import dev.zacsweers.metro.Inject

public interface AldabexIntegration {
    @Inject
    public class Impl(
        public val logger: Logger
    ) : AldabexIntegration {
        /**
         * Starts null until assigned; public var, so any holder of the Impl may set it.
         */
        public var aldabexDeviceId: String? = null
    }
}
