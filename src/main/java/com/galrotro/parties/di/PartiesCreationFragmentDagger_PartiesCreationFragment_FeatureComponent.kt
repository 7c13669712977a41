/*
 * Exposes a PartiesCreationFragment through its one abstract method, so it can be a lambda; the
 * nested Factory supplies instances of it.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesCreationFragment

fun interface PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent {
    fun getFragment(): PartiesCreationFragment

    interface Factory {
        fun providePartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent(): PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent
    }
}
