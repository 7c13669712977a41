/*
 * Empty Dagger module that Anvil contributes to the AboutFragmentDagger scope.
 */
package com.galrotro.android.about.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = AboutFragmentDagger::class)
@Module
class AboutFragment_FragmentFeatureProviderModule
