/*
 * Declares a concrete Dagger module class that has no members or parameters.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class DiscoveryActivityModule
