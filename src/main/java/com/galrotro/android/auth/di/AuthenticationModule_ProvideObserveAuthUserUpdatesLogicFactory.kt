/*
 * Implements Dagger's Factory contract for ObserveAuthUserLogic through a single get() override
 * and an empty companion object.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import dagger.internal.Factory

class AuthenticationModule_ProvideObserveAuthUserUpdatesLogicFactory :
    Factory<ObserveAuthUserLogic> {
  override fun `get`(): ObserveAuthUserLogic = throw NullPointerException()

  companion object
}
