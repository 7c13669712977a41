/*
 * Describes one experiment's override row: its name, the options offered and the selected
 * canonicalized variant. An option is no override, a concrete variant, or a misconfigured entry
 * carrying an error message.
 */
package com.galrotro.android.debug.view

import com.galrotro.experimentation.core.model.Experiment

data class DebugExperimentOverrideProps(
    val name: String,
    val options: List<Option>,
    val selected: Experiment.CanonicalizedVariant?
) {
    sealed interface Option {
        data object NoOverride : Option

        data class OverrideVariant(
            val remoteKey: String?,
            val variant: Experiment.CanonicalizedVariant
        ) : Option

        data class MisconfiguredVariant(
            val remoteKey: String?,
            val message: String,
            val rawConfiguration: String?
        ) : Option

        companion object {
            /**
             * Reusable boolean options that have no remote key.
             */
            val ON = OverrideVariant(
                remoteKey = null,
                variant = Experiment.BooleanVariant(true)
            )
            val OFF = OverrideVariant(
                remoteKey = null,
                variant = Experiment.BooleanVariant(false)
            )
        }
    }

    companion object {
        /**
         * Builds a display label: null gives "Default", booleans give "On" or "Off", and custom
         * variants give their class's simple name.
         */
        fun toLabel(variant: Experiment.CanonicalizedVariant?): String = when (variant) {
            is Experiment.BooleanVariant -> if (variant.value) "On" else "Off"
            null -> "Default"
            is Experiment.CustomFeatureFlagVariant -> variant::class.simpleName!!
        }
    }
}
