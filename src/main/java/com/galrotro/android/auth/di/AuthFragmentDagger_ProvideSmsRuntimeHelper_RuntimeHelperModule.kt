/*
 * An empty Dagger module that Anvil contributes to the FeatureComponent scope. It declares no
 * bindings in its own body.
 */
package com.galrotro.android.auth.di

import com.galrotro.anvil.feature.FeatureComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module @ContributesTo(scope = FeatureComponent::class) public class AuthFragmentDagger_ProvideSmsRuntimeHelper_RuntimeHelperModule {
}
