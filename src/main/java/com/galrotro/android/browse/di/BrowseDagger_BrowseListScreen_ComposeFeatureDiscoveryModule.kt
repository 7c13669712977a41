/*
 * Empty Dagger module that Anvil contributes to the ForViewDiscovery.Screen scope for browse list
 * screen discovery.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(ForViewDiscovery.Screen::class)
@Module
public class BrowseDagger_BrowseListScreen_ComposeFeatureDiscoveryModule
