/*
 * Empty Dagger module contributed to the ForViewDiscovery.View scope for the browse screen runtime
 * helper.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(ForViewDiscovery.View::class)
@Module
public class BrowseDagger_BrowseScreen_RuntimeHelperModule
