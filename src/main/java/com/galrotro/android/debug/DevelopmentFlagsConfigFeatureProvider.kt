/*
 * Adds a "Development Flags" debug section that offers ON and OFF for every DevelopmentFlag and
 * keeps overrides in configPreferences. addFeature wraps a Compose view in a DebugItemGroup. The
 * view reads the stored overrides once and turns them into a persistent set of override props. Its
 * selection callback stores or clears the chosen flag's override and then restarts the process
 * with ProcessPhoenix.
 */
package com.galrotro.android.debug

import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jakewharton.processphoenix.ProcessPhoenix
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.debug.view.DebugExperimentOverrideProps
import com.galrotro.android.debug.view.DebugExperimentOverrides
import com.galrotro.android.debug.view.DebugItemGroup
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.model.Experiment
import kotlinx.collections.immutable.toPersistentSet

public class DevelopmentFlagsConfigFeatureProvider(
    private val configPreferences: ConfigPreferences
) : ConfigFeatureProvider {

    override val group: ConfigFeatureGroup.Experiments = ConfigFeatureGroup.Experiments

    override fun addFeature(context: ConfigActivity, parent: LinearLayout) {
        val itemGroup = DebugItemGroup(context)
        itemGroup.setTitle("Development Flags")

        val composeView = SgComposeView(context)
        composeView.setContent {
            // Maps each flag to its stored override, where null means no override. It is
            // remembered without keys, so it is read once and is not refreshed when a selection is
            // made.
            val flagState = remember {
                mutableStateOf(
                    DevelopmentFlag.entries.associateWith {
                        configPreferences.getDevelopmentFlagOverride(it)
                    }
                )
            }

            // Built once from flagState. A flag with a null override gets selected = null, while a
            // stored true or false becomes a BooleanVariant holding that value.
            val debugExperimentOverride = remember {
                DevelopmentFlag.entries
                    .map { flag ->
                        DebugExperimentOverrideProps(
                            name = flag.name,
                            options = listOf(
                                DebugExperimentOverrideProps.Option.ON,
                                DebugExperimentOverrideProps.Option.OFF,
                            ),
                            selected = flagState.value[flag]?.let { value ->
                                Experiment.BooleanVariant(value)
                            }
                        )
                    }
                    .toPersistentSet()
            }

            DebugExperimentOverrides(
                set = debugExperimentOverride,
                onSelect = { props, selectedOption ->
                    val flag = DevelopmentFlag.entries.first { it.name == props.name }
                    when (selectedOption) {
                        DebugExperimentOverrideProps.Option.NoOverride -> {
                            configPreferences.clearDevelopmentFlagOverride(flag)
                            // Clearing an override and storing one are both followed by a process
                            // restart, which runs this code again and reads the preferences
                            // afresh.
                            ProcessPhoenix.triggerRebirth(context)
                        }
                        is DebugExperimentOverrideProps.Option.OverrideVariant -> {
                            // Only BooleanVariant(true) and BooleanVariant(false) are accepted;
                            // any other variant throws IllegalStateException before anything is
                            // stored or restarted.
                            val value = when (selectedOption.variant) {
                                Experiment.BooleanVariant(true) -> true
                                Experiment.BooleanVariant(false) -> false
                                else -> error("Expecting only boolean types here")
                            }
                            configPreferences.setDevelopmentFlagOverride(flag, value)
                            ProcessPhoenix.triggerRebirth(context)
                        }

                        is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> {
                            // do nothing
                        }
                    }
                },
            )
        }

        // The Compose view is the group's only item, and the group is appended as the last child
        // of parent.
        itemGroup.setItems(listOf(composeView))
        parent.addView(itemGroup)
    }
}
