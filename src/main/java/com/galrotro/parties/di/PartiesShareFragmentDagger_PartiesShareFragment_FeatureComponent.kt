/*
 * Exposes a PartiesShareFragment through its one abstract method, so it can be a lambda; the
 * nested Factory supplies instances.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesShareFragment

fun interface PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent {
    fun getFragment(): PartiesShareFragment

    interface Factory {
        fun providePartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent(): PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent
    }
}
