/*
 * Defines the integration contract and its one implementation, which holds a logger and a settable
 * device id; the nested factory builds a new Impl on each invoke by calling its Logger provider.
 */
package com.galrotro.android.aldabex

import com.galrotro.android.contract.Logger
import dev.zacsweers.metro.Inject

public interface AldabexIntegration {
    @Inject
    public class Impl(
        public val logger: Logger
    ) : AldabexIntegration {
        public var aldabexDeviceId: String? = null


        public class MetroFactory(
            @JvmField public val logger: dev.zacsweers.metro.Provider<com.galrotro.android.contract.Logger>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            override fun invoke(): Impl = Impl(logger())
        }
    }
}
