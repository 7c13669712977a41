package com.galrotro.domain.common.date

import dev.zacsweers.metro.Inject
import java.util.Date

@Inject
class DefaultDateFactory : DateFactory {
    /**
     * Delegates to the interface default, so every read gives a new Date.
     */
    override val now: Date
        get() = super.now
}
