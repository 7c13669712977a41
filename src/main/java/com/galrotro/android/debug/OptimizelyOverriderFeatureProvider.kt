/*
 * Builds the debug screen's Optimizely section, with one spinner per flag that both is a
 * Flagging.Flag object and exists in the loaded Optimizely project config. Each spinner lists that
 * flag's variation keys plus a no-override option, preselected from the override map in
 * ConfigPreferences. Choosing an option writes a new copy of that map, adding or removing the
 * flag's entry, which OptimizelyOverrideRepository later reads back by flag key.
 */
package com.galrotro.android.debug

import android.widget.LinearLayout

import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.debug.view.DebugItemGroup
import com.galrotro.android.debug.view.DebugSpinner
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.optimizely.OptimizelyFlagging

class OptimizelyOverriderFeatureProvider(
    private val optimizelyFlagging: OptimizelyFlagging,
    private val overrideRepository: OptimizelyOverrideRepository,
) : ConfigFeatureProvider {

    override val group = ConfigFeatureGroup.Experiments

    override fun addFeature(context: ConfigActivity, parent: LinearLayout) {

        // Only sealed subclasses declared as objects have an instance; the others become null and
        // are dropped.
        val flags = Flagging.Flag::class
            .sealedSubclasses
            .map { it.objectInstance }
            .filterNotNull()
            .map { it.key }

        // Known flags mapped to their variation keys, falling back to off/on when none are configured
        val projectConfig = optimizelyFlagging.client.projectConfig
        // For example, a flag whose two experiments have variations control, a and control, b gets
        // control, a, b; with no variations it gets off, on, and a missing project config yields
        // no spinners.
        val features: Map<String, List<String>> = projectConfig?.featureKeyMapping
            ?.filter { it.key in flags }
            ?.map { (key, featureFlag) ->
                key to featureFlag.experimentIds
                    .map { projectConfig.experimentIdMapping[it] }
                    .mapNotNull { experiment -> experiment?.variations?.mapNotNull { it.key } }
                    .flatten()
                    .distinct()
                    .ifEmpty { listOf("off", "on") }
            }
            ?.toMap()
            ?: emptyMap()

        parent.addView(DebugItemGroup(context).apply {
            setTitle("Optimizely")

            setItems(features.map { (feature, variations) ->
                DebugSpinner(context).apply {
                    val optionsList = variations + (NO_OVERRIDE)
                    val currentValue =
                        (overrideRepository.debugPreferences.optimizelyOverrides)[feature]
                            ?: NO_OVERRIDE

                    // The map is copied and reassigned instead of changed in place, so the new
                    // value goes through the optimizelyOverrides setter.
                    setItems(feature, optionsList, currentValue) { selectedOption ->
                        overrideRepository.debugPreferences.optimizelyOverrides =
                            overrideRepository.debugPreferences.optimizelyOverrides.toMutableMap()
                                .apply {
                                    when (selectedOption) {
                                        NO_OVERRIDE -> remove(feature)
                                        else -> put(feature, selectedOption)
                                    }
                                }
                    }
                }
            })
        })
    }

    companion object {
        private const val NO_OVERRIDE = "-- NO OVERRIDE --"
    }
}
