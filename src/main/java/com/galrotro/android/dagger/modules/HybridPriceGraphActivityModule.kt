/*
 * Dagger module declared as an object with no bindings of its own.
 */
package com.galrotro.android.dagger.modules

@dagger.Module
object HybridPriceGraphActivityModule
