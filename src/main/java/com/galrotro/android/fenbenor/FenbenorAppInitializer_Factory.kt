package com.galrotro.android.fenbenor

import dagger.internal.Factory

/**
 * Dagger factory for FenbenorAppInitializer; every get() call throws NullPointerException.
 */
class FenbenorAppInitializer_Factory : Factory<FenbenorAppInitializer> {
  override fun get(): FenbenorAppInitializer = throw NullPointerException()

  companion object
}
