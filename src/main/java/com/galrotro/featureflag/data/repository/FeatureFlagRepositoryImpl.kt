/*
 * Serves the feature flags given at construction, looked up by their id.
 */
package com.galrotro.featureflag.data.repository

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.featureflag.core.repository.FeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository that simply serves the flags set at creation.
 */
public class FeatureFlagRepositoryImpl(
    initialFeatureFlags: Set<FeatureFlag>,
) : FeatureFlagRepository {

    /**
     * When two flags share an id, associate keeps the one that comes later in the set's iteration
     * order.
     */
    private val flagFlows = initialFeatureFlags.associate {
        it.id to MutableStateFlow(it)
    }

    override fun getFeatureFlagById(id: FeatureFlag.Id): FeatureFlag? {
        // An id absent from the initial set yields null.
        return flagFlows[id]?.value
    }
}
