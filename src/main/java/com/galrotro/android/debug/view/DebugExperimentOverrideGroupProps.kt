/*
 * Describes one titled group of experiment overrides, whose entries are either still loading or a
 * loaded persistent set, and the callback that receives an experiment together with the option
 * picked for it.
 */
package com.galrotro.android.debug.view

import kotlinx.collections.immutable.PersistentSet

data class DebugExperimentOverrideGroupProps(
    val title: String,
    val overrides: DebugExperimentOverrideGroupProps.Overrides,
    val onVariantSelected: ((DebugExperimentOverrideProps, DebugExperimentOverrideProps.Option) -> Unit)
) {
    sealed interface Overrides {
        data object Loading : Overrides
        data class Loaded(
            val props: PersistentSet<DebugExperimentOverrideProps>
        ) : Overrides
    }
}
