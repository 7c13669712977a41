/*
 * Empty Dagger module that Anvil merges into the About fragment's feature component.
 */
package com.galrotro.android.about.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = AboutFragmentDagger_AboutFragment_FeatureComponent::class)
@Module
class AboutFragmentDagger_FeatureDependencyGraphProviderModule
