/*
 * Exposes a PartiesRemoveGuestsFragment through its one abstract method, so it can be a lambda;
 * the nested Factory supplies instances of this interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesRemoveGuestsFragment

fun interface PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent {
    fun getFragment(): PartiesRemoveGuestsFragment

    interface Factory {
        fun providePartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent(): PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent
    }
}
