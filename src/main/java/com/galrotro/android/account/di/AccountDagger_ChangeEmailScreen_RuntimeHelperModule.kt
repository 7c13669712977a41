/*
 * Declares an empty Dagger module that Anvil contributes to the Any scope.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(Any::class)
public class AccountDagger_ChangeEmailScreen_RuntimeHelperModule
