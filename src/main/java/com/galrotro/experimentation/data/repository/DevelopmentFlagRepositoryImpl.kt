/*
 * Serves development flag states from a map built once at construction from the injected set of
 * assignments, and binds it as the app-scoped DevelopmentFlagRepository.
 */
package com.galrotro.experimentation.data.repository

import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
class DevelopmentFlagRepositoryImpl internal constructor(
    initialDevelopmentFlagAssignments: Set<DevelopmentFlag.Assignment>,
) : DevelopmentFlagRepository {

    /**
     * If two assignments name the same flag, associate keeps the one seen last while iterating the
     * set; flags without an assignment are absent from the map.
     */
    override val developmentFlagAssignments: Map<DevelopmentFlag, Boolean> =
        initialDevelopmentFlagAssignments.associate { it.flag to it.isOn }

    class MetroFactory(
        @JvmField val initialDevelopmentFlagAssignments: dev.zacsweers.metro.Provider<Set<DevelopmentFlag.Assignment>>,
    ) : dev.zacsweers.metro.Provider<DevelopmentFlagRepositoryImpl> {
        override fun invoke(): DevelopmentFlagRepositoryImpl = DevelopmentFlagRepositoryImpl(initialDevelopmentFlagAssignments())
    }
}
