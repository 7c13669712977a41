/*
 * An empty Dagger module that Anvil contributes to the FeatureComponent scope, adding it to that
 * component's modules.
 */
package com.galrotro.android.auth.di

import com.galrotro.anvil.feature.FeatureComponent
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureComponent::class)
@dagger.Module
public class AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
