/*
 * Declares an abstract Dagger module with an empty body.
 */
package com.galrotro.android.map

import dagger.Module

@Module
abstract class StaticMapDataModule
