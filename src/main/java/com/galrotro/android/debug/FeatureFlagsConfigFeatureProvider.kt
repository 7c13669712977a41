/*
 * Builds the debug screen's Feature Flags section, with one spinner per FeatureFlag.Id entry
 * offering on, off or use default, preselected from the stored override. Picking an option stores
 * the matching Boolean? override in ConfigPreferences, then restarts the app through
 * ProcessPhoenix so the new value is read on the next launch.
 */
package com.galrotro.android.debug

import android.content.Intent
import android.os.Process
import android.widget.LinearLayout

import com.jakewharton.processphoenix.ProcessPhoenix
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.debug.view.DebugItemGroup
import com.galrotro.android.debug.view.DebugSpinner
import com.galrotro.domain.common.constraint.FeatureFlag

class FeatureFlagsConfigFeatureProvider(
    private val configPreferences: ConfigPreferences
) : ConfigFeatureProvider {
    override val group = ConfigFeatureGroup.Experiments

    override fun addFeature(context: ConfigActivity, parent: LinearLayout) {
        // Maps each override value to its label; null means no override, so the flag falls back to
        // its default.
        val mappings = mapOf(
            true to "on",
            false to "off",
            null to "use default"
        )
        val options = mappings.values.toList()

        parent.addView(DebugItemGroup(context).apply {
            setTitle("Feature Flags")

            setItems(FeatureFlag.Id.entries.map { feature ->
                val currentValue = mappings[configPreferences.getFeatureFlagOverride(feature)]

                DebugSpinner(context).apply {
                    // The currentValue lookup covers every Boolean? key, so the !! cannot fail;
                    // the reverse lookup finds the key whose label was chosen, e.g. "use default"
                    // gives null.
                    setItems(feature.name, options, currentValue!!) { selectedOption ->
                        val newValue = mappings.entries.first { it.value == selectedOption }.key

                        // Store selected feature flag override.
                        configPreferences.setFeatureFlagOverride(feature, newValue)

                        // Restart the app to apply the new feature flag change
                        val packageName = context.packageName
                        val defaultIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                            ?: error("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")
                        // CLEAR_TASK with NEW_TASK makes the relaunched launcher activity start a
                        // fresh task instead of stacking on the old one.
                        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The override is already stored before this point, so the restarted
                        // process sees it.
                        Intent().apply {
                            setClass(context, ProcessPhoenix::class.java)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putParcelableArrayListExtra(
                                "phoenix_restart_intents",
                                arrayListOf(defaultIntent)
                            )
                            putExtra("phoenix_main_process_pid", Process.myPid())
                            context.startActivity(this)
                        }
                    }
                }
            })
        })
    }
}
