package com.galrotro.android.dagger.modules

import dagger.Module

/**
 * Module for mapbox-specific activity bindings.
 */
@Module
abstract class MapboxEventActivityBindingModule {
}
