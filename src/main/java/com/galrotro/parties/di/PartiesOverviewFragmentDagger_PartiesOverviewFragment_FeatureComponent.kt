/*
 * Exposes a PartiesOverviewFragment through its one abstract method, so it can be a lambda; the
 * nested Factory supplies instances of it.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesOverviewFragment

fun interface PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent {
    fun getFragment(): PartiesOverviewFragment

    interface Factory {
        fun providePartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent(): PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent
    }
}
