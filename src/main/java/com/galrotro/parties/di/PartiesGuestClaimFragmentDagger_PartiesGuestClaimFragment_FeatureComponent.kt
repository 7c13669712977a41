/*
 * Exposes a PartiesGuestClaimFragment through its one abstract method, so it can be a lambda; the
 * nested Factory supplies instances of this interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesGuestClaimFragment

fun interface PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent {
    fun getFragment(): PartiesGuestClaimFragment

    interface Factory {
        fun providePartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent(): PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent
    }
}
