/*
 * Empty Dagger module that Anvil contributes to the ForViewDiscovery.View scope for browse
 * effects.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(ForViewDiscovery.View::class)
@Module
public class BrowseDagger_BrowseProvidedEffectsHelperModule
