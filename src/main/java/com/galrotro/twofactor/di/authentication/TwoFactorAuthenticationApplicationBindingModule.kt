/*
 * Declares an empty Dagger module that Anvil contributes to the UserServiceScope graph.
 */
package com.galrotro.twofactor.di.authentication

import com.galrotro.twofactor.di.UserServiceScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(UserServiceScope::class)
public class TwoFactorAuthenticationApplicationBindingModule
