package com.galrotro.android.datadog.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil merges this module into the component for GalroTroApplicationModuleLatest.
 */
@Module
@ContributesTo(GalroTroApplicationModuleLatest::class)
class SgDatadogModule
