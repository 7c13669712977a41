package com.galrotro.event.core.domain

import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject

/**
 * Hybrid maps are enabled unless the map config id is listed in the experiment's denied map config ids,
 * which allows turning off hybrid map support for specific map ids.
 */
public sealed interface IsHybridMapsEnabledLogic {
    public operator fun invoke(mapConfigId: Long?): Boolean

    @Inject
    public class Impl(val getExperimentAssignment: GetExperimentAssignmentLogic) : IsHybridMapsEnabledLogic {
        /**
         * The assignment is re-read on every call. Under On, ids compare as decimal strings: 42 is
         * denied only by "42"; a null id matches only a null entry.
         */
        override operator fun invoke(mapConfigId: Long?): Boolean = when (val variant = getExperimentAssignment(Experiment.HybridMaps)) {
            is Experiment.HybridMaps.Variant.On ->
                mapConfigId?.toString() !in variant.deniedMapConfigIds

            is Experiment.HybridMaps.Variant.Off ->
                false
        }


        public class MetroFactory(
            @JvmField public val getExperimentAssignment: dev.zacsweers.metro.Provider<GetExperimentAssignmentLogic>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            override fun invoke(): Impl = Impl(getExperimentAssignment())
        }
    }
}
