/*
 * Declares a Dagger module object that contributes no bindings itself.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
object LegacyPriceGraphActivityModule
