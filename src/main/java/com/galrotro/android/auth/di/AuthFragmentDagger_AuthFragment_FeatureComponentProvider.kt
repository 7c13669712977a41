/*
 * Through Anvil, contributes to the FeatureComponent scope an accessor for the AuthFragment
 * feature component. AuthFragmentFeatureProvider reaches that component by calling this accessor
 * in provideComponent.
 */
package com.galrotro.android.auth.di

import com.galrotro.anvil.feature.FeatureComponent
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureComponent::class) public interface AuthFragmentDagger_AuthFragment_FeatureComponentProvider {
    public fun provideAuthFragmentDagger_AuthFragment_FeatureComponent(): AuthFragmentDagger_AuthFragment_FeatureComponent
}
