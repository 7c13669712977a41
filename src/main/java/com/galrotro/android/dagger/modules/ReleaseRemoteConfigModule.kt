package com.galrotro.android.dagger.modules

import dagger.Module

/**
 * Dagger module for release builds.
 */
@Module
class ReleaseRemoteConfigModule
