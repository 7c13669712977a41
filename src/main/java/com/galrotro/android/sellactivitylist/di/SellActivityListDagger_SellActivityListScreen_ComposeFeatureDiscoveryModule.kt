package com.galrotro.android.sellactivitylist.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * An empty Dagger module that Anvil contributes to the ActivityScope component.
 */
@ContributesTo(value = [ActivityScope::class])
@Module
public class SellActivityListDagger_SellActivityListScreen_ComposeFeatureDiscoveryModule
