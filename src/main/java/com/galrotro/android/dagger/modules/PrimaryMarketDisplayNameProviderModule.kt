package com.galrotro.android.dagger.modules

import dagger.Module

/**
 * Provides classes which implement the `PrimaryMarketDisplayNameProvider` interface.
 */
@Module
class PrimaryMarketDisplayNameProviderModule
