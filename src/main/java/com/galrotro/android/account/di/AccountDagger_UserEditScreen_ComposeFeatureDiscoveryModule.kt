/*
 * Declares a Dagger module contributed to the Any scope that declares no bindings.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(Any::class)
@Module
public class AccountDagger_UserEditScreen_ComposeFeatureDiscoveryModule
