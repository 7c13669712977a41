/*
 * Empty Dagger module that Anvil contributes to the BrowseFragmentDagger scope.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = BrowseFragmentDagger::class)
class BrowseFragment_FragmentFeatureProviderModule
