/*
 * Reports whether a development flag is enabled by looking it up in the repository's assignment
 * map. A Metro factory builds the Impl from an untyped provider.
 */
package com.galrotro.experimentation.core.logic

import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import dev.zacsweers.metro.Inject

public fun interface IsDevelopmentFlagEnabledLogic {
    public operator fun invoke(flag: DevelopmentFlag): Boolean

    @Inject
    public class Impl(
        private val repository: DevelopmentFlagRepository,
    ) : IsDevelopmentFlagEnabledLogic {
        override fun invoke(flag: DevelopmentFlag): Boolean {
            // A flag with no entry in the map counts as disabled, so an unassigned flag returns
            // false.
            return repository.developmentFlagAssignments[flag] ?: false
        }
    
        public class MetroFactory(
            @JvmField public val repository: dev.zacsweers.metro.Provider<*>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            /**
             * Each call casts the provider's value and wraps it in a new Impl.
             */
            override fun invoke(): Impl = Impl(repository() as DevelopmentFlagRepository)
        }
}
}
