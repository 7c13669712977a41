/*
 * Adds a "Remote Experiments" group to the config screen, with a Compose view that lists each
 * experiment the overrides repository enumerates, along with its variations. Enumeration runs once
 * when the composition starts, and a progress indicator shows until it returns a non-empty set.
 * The current override of each experiment is collected as state and matched back to one of its
 * variants, so the selection follows the repository. Choosing an option launches a coroutine that
 * sets or clears the override through the same repository, finding the experiment by its key.
 */
package com.galrotro.android.debug

import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.debug.view.DebugExperimentOverrides
import com.galrotro.android.debug.view.DebugExperimentOverrideProps
import com.galrotro.android.debug.view.DebugItemGroup
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.repository.ExperimentVariations
import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.VariantResult
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.launch

/**
 * All override reads and writes go through the injected mutable repository.
 */
public class ExperimentOverrideFeatureProvider(
    private val overridesRepository: MutableExperimentationOverridesRepository,
) : ConfigFeatureProvider {
    override val group: ConfigFeatureGroup.Experiments = ConfigFeatureGroup.Experiments

    override fun addFeature(
        context: ConfigActivity,
        parent: LinearLayout,
    ) {
        // Container for the section; the Compose view built below is its only item.
        val group = DebugItemGroup(context).apply {
            setTitle("Remote Experiments")
        }

        val content = SgComposeView(context).apply {
            setContent {
                // Starts empty, which keeps the progress indicator visible until enumeration
                // finishes.
                val enumeratedExperiments = remember { mutableStateOf(setOf<ExperimentVariations>()) }

                // experiments indexed by key, so a selection made in the UI can be resolved back to its Experiment
                val experimentsByName = remember { mutableStateOf(mapOf<String, Experiment>()) }

                // Tied to this composition, so override writes launched from selection callbacks
                // are cancelled if the view leaves composition.
                val coroutineScope = rememberCoroutineScope()

                // Keyed on Unit, so enumeration runs once per composition rather than on every
                // recomposition. The key map is derived from the same result, and when two
                // experiments share a key, associateBy keeps the last one.
                LaunchedEffect(Unit) {
                    enumeratedExperiments.value = overridesRepository.enumerateExperimentVariations()
                    experimentsByName.value = enumeratedExperiments.value.associateBy(
                        keySelector = { it.experiment.key },
                        valueTransform = { it.experiment },
                    )
                }

                // Rebuilt on every recomposition. Each experiment collects its own override flow,
                // starting at null (no override) until the flow emits.
                val debugExperimentOverrides = enumeratedExperiments.value.map { experiment ->
                    val currentOverride = overridesRepository
                        .observeAssignmentOverride(experiment = experiment.experiment)
                        .collectAsState(initial = null)

                    // Gives one option per variation. Development overrides become override
                    // options with no remote key, and invalid configurations become misconfigured
                    // options that carry their message and remote configuration.
                    val options = experiment
                        .variations
                        .map { variantResult ->
                            when (variantResult) {
                                is VariantResult.RemotelyConfigured -> {
                                    DebugExperimentOverrideProps.Option.OverrideVariant(
                                        remoteVariantKey = variantResult.remoteVariantKey,
                                        variant = variantResult.variant,
                                    )
                                }
                                is VariantResult.InvalidConfiguration -> {
                                    DebugExperimentOverrideProps.Option.MisconfiguredVariant(
                                        remoteVariantKey = variantResult.remoteVariantKey,
                                        message = variantResult.message,
                                        remoteConfiguration = variantResult.remoteConfiguration,
                                    )
                                }
                                is VariantResult.DevelopmentOverride -> {
                                    DebugExperimentOverrideProps.Option.OverrideVariant(
                                        remoteVariantKey = null,
                                        variant = variantResult.variant,
                                    )
                                }
                            }
                        }

                    // The observed override id is compared with the variant of each valid
                    // variation. For example, an id equal to a RemotelyConfigured entry's variant
                    // yields that variant, while an id that matches nothing, or no override at
                    // all, yields null.
                    DebugExperimentOverrideProps(
                        name = experiment.experiment.key,
                        options = options,
                        overriddenVariant = currentOverride.value
                            ?.let { id ->
                                experiment.variations
                                    .firstOrNull {
                                        // Invalid configurations never match, so an override can't
                                        // resolve to a misconfigured entry.
                                        when (it) {
                                            is VariantResult.DevelopmentOverride -> it.variant == id
                                            is VariantResult.RemotelyConfigured -> it.variant == id
                                            is VariantResult.InvalidConfiguration -> false
                                        }
                                    }
                                    ?.let { variantResult ->
                                        when (variantResult) {
                                            is VariantResult.RemotelyConfigured -> variantResult.variant
                                            is VariantResult.DevelopmentOverride -> variantResult.variant
                                            is VariantResult.InvalidConfiguration -> null
                                        }
                                    }
                            },
                    )
                }
                    .toPersistentSet()

                // An empty set is drawn as loading, because the set stays empty until enumeration
                // returns.
                if (debugExperimentOverrides.isNotEmpty()) {
                    DebugExperimentOverrides(
                        experiments = debugExperimentOverrides,
                    ) { name, selectedOption ->
                        coroutineScope.launch {
                            // The callback passes the experiment's props, whose name is its key,
                            // and the chosen option. The key map resolves the experiment, and an
                            // unknown key does nothing.
                            when (selectedOption) {
                                // can't do anything with this
                                is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> Unit

                                // Removes the stored override for the experiment with this key.
                                DebugExperimentOverrideProps.Option.NoOverride -> {
                                    experimentsByName.value[name.name]?.let { experiment ->
                                        overridesRepository.clearAssignmentOverride(experiment = experiment)
                                    }
                                }

                                is DebugExperimentOverrideProps.Option.OverrideVariant -> {
                                    // Remote and development-override variants are written the
                                    // same way, by variant value.
                                    experimentsByName.value[name.name]?.let { experiment ->
                                        overridesRepository.setAssignmentOverride(
                                            experiment = experiment,
                                            variant = selectedOption.variant,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Loading placeholder, placed at the top start within the layout margins.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .paddingLayoutMargins(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        DesignSystemCircularProgressIndicator()
                    }
                }
            }
        }

        // The group's only item is the Compose view, and the group is appended to the end of the
        // parent layout.
        group.setItems(listOf(content))
        parent.addView(group)
    }
}
