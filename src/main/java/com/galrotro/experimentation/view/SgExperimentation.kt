package com.galrotro.experimentation.view

import androidx.compose.runtime.Composable
import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.presentation.ExperimentationPresentation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry point for the experimentation features in the app
 */
public object SgExperimentation : SgComposeExperimentationHelper, GetExperimentAssignmentLogic, AwaitExperimentAssignmentsLogic {
    public val propsFlow: MutableStateFlow<ExperimentationPresentation.Props> = MutableStateFlow(
        ExperimentationPresentation.Props.Initializing,
    )

    /**
     * Keyed by flag key. An entry wins over propsFlow only when its type matches the flag kind;
     * other entries are skipped by the safe casts.
     */
    internal val testOverrides: ConcurrentHashMap<Any, Any> = ConcurrentHashMap<Any, Any>()

    /**
     * Resolves to SgExperimentation itself unless a composition provides another helper.
     */
    public val experimentation: SgComposeExperimentationHelper
        @Composable get() = LocalExperimentation.current

    /**
     * Whether interactions reported by webview widgets are tracked.
     */
    public val webViewWidgetTrackingEnabled: Boolean
        get() = invoke(Experiment.WebviewWidgetInteractionTracking)

    /**
     * Get a particular binary feature flag's current assignment.
     *
     * This function is not Compose-aware and is usable from non-Compose code.
     */
    override operator fun invoke(flag: Experiment.BinaryFeatureFlag): Boolean {
        return when (val testVariant = testOverrides[flag.key] as? Experiment.BooleanVariant) {
            null -> {
                val current = propsFlow.value
                // A non-Boolean variant for a binary flag makes this cast throw
                // ClassCastException.
                current.resolveExperiment(flag) as Experiment.BooleanVariant
            }

            else -> testVariant
        }.value
    }

    /**
     * Get a particular custom feature flag's current assignment.
     *
     * This function is not Compose-aware and is usable from non-Compose code, the SgCompose version of
     * this function [SgComposeExperimentationHelper.rememberAssignment] IS Compose-aware
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <Variant : Experiment.CustomFeatureFlagVariant> invoke(flag: Experiment.CustomFeatureFlag<Variant>): Variant {
        return when (val testVariant = testOverrides[flag.key] as? Variant) {
            null -> {
                val current = propsFlow.value
                current.resolveExperiment(flag)
            }
            else -> testVariant
        }
    }

    /**
     * Suspends until the experiment assignments are no longer initializing
     */
    override suspend operator fun invoke() {
        // Returns at once if props already left Initializing; otherwise suspends until the first
        // other state.
        propsFlow.first {
            when (it) {
                is ExperimentationPresentation.Props.Initializing -> false
                else -> true
            }
        }
    }
}
