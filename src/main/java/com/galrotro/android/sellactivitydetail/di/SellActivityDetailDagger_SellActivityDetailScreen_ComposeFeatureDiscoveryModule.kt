package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Merged into AndroidAppScope, unlike this feature's other modules, which target
 * SellActivityDetailAppScope.
 */
@ContributesTo(AndroidAppScope::class)
@Module
public class SellActivityDetailDagger_SellActivityDetailScreen_ComposeFeatureDiscoveryModule
