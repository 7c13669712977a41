/*
 * Implements Dagger's Factory contract for IsUserLoggedInLogic through a single get() override and
 * an empty companion object.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import dagger.internal.Factory

class AuthenticationModule_ProvideIsUserLoggedInLogicFactory : Factory<IsUserLoggedInLogic> {
  override fun `get`(): IsUserLoggedInLogic = throw NullPointerException()

  companion object
}
