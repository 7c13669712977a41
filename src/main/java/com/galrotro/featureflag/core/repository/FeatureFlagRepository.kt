/*
 * Looks up a feature flag by id; a null result signals that no flag is stored for it.
 */
package com.galrotro.featureflag.core.repository

import com.galrotro.domain.common.constraint.FeatureFlag

public interface FeatureFlagRepository {
    public fun getFeatureFlagById(id: FeatureFlag.Id): FeatureFlag?
}
