/*
 * Empty Dagger module with no bindings of its own.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class ReleaseOptimizelyVariantOverriderModule
