/*
 * Empty Dagger module that Anvil contributes to BindingScope for the fragment's dependency graph
 * provider.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(BindingScope::class)
@Module
public class BrowseFragmentDagger_FeatureDependencyGraphProviderModule
