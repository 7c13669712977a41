/*
 * An empty Dagger module, contributed to the FeatureComponent scope through Anvil's ContributesTo
 * annotation.
 */
package com.galrotro.android.auth.di

import com.galrotro.anvil.feature.FeatureComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module @ContributesTo(scope = FeatureComponent::class) public class AuthFragment_FragmentFeatureProviderModule {
}
