package com.galrotro.android.auth.di

import dagger.internal.Factory

/**
 * Every call to get throws NullPointerException, so no logic instance is ever built.
 */
class AuthenticationModule_ProvideObserveAuthUserUpdatesLogicFactory :
    Factory<ObserveAuthUserUpdatesLogic> {
  override fun `get`(): ObserveAuthUserUpdatesLogic = throw NullPointerException()

  companion object
}
