package com.galrotro.android.dagger.modules

import dagger.Module

/**
 * Module for map injection.
 */
@Module
abstract class AbstractMapDataModule {

}
