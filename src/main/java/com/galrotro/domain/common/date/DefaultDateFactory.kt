/*
 * Provides an injectable DateFactory that keeps the interface's new-Date-per-read clock.
 * MetroFactory builds a new instance on every invoke.
 */
package com.galrotro.domain.common.date

import dev.zacsweers.metro.Inject
import java.util.Date

@Inject
class DefaultDateFactory : DateFactory {
    override val now: Date
        get() = super.now


    class MetroFactory private constructor() : dev.zacsweers.metro.Provider<DefaultDateFactory> {
        override fun invoke(): DefaultDateFactory = DefaultDateFactory()

        companion object {
            fun create(): MetroFactory = MetroFactory()
        }
    }
}
