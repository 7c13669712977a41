package com.galrotro.android.dagger.modules

import dagger.Module

/**
 * Module for implementing dagger injection in GA event activities.
 */
@Module
public abstract class AbstractGAEventActivityModule {
}
