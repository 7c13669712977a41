/*
 * Declares an abstract Dagger module, contributed by Anvil to UserServiceScope, with an empty
 * companion object.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.di.UserServiceScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = UserServiceScope::class)
public abstract class TwoFactorVerificationBindingModule {
  public companion object
}
