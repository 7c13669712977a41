/*
 * Decides whether a flag is on: the repository's stored value wins, otherwise the id's default.
 */
package com.galrotro.featureflag.core.logic

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.featureflag.core.repository.FeatureFlagRepository

public interface IsFeatureFlagEnabledLogic {
    public operator fun invoke(id: FeatureFlag.Id): Boolean

    public class Impl(private val repository: FeatureFlagRepository) : IsFeatureFlagEnabledLogic {
        override fun invoke(id: FeatureFlag.Id): Boolean {
            // A null lookup result falls back to isNormallyEnabled, so an unknown id still gets an
            // answer.
            return repository.getFeatureFlagById(id)?.isEnabled
                ?: id.isNormallyEnabled
        }
    }
}
