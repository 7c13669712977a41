package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Merged into AppScope, like this feature's other modules.
 */
@ContributesTo(AppScope::class)
@Module
public class SellActivityDetailDagger_SellActivityDetailScreen_ComposeFeatureDiscoveryModule
