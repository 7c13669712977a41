/*
 * Exposes a PerformerFragment through a component whose nested fun interface factory builds it
 * without arguments.
 */
package com.galrotro.performer.di

import com.galrotro.performer.view.fragment.PerformerFragment

interface PerformerFragmentDagger_PerformerFragment_FeatureComponent {
    val fragment: PerformerFragment

    fun interface Factory {
        fun providePerformerFragmentDagger_PerformerFragment_FeatureComponent(): PerformerFragmentDagger_PerformerFragment_FeatureComponent
    }
}
