/*
 * Lets Compose code read a custom flag's variant once and keep it across recomposition and state
 * restore.
 */
package com.galrotro.experimentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.galrotro.experimentation.core.model.Experiment

public interface SgComposeExperimentationHelper {
    @Composable
    public fun <Variant : Experiment.CustomFeatureFlagVariant> rememberAssignment(flag: Experiment.CustomFeatureFlag<Variant>): Variant {
        // Keyed by flag.key, so later props changes leave the remembered variant unchanged.
        return rememberSaveable(flag.key) {
            SgExperimentation(flag)
        }
    }
}
