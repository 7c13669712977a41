/*
 * Empty Dagger module contributed to the ForViewDiscovery.Screen scope for the list runtime
 * helper.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(ForViewDiscovery.Screen::class)
@Module
public class BrowseDagger_BrowseListScreen_RuntimeHelperModule
