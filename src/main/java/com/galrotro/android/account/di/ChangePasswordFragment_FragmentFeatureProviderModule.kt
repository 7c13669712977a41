/*
 * Empty Dagger module that Anvil contributes to FragmentFeatureProviderModuleScope; it declares no
 * bindings.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FragmentFeatureProviderModuleScope::class)
@Module
internal class ChangePasswordFragment_FragmentFeatureProviderModule
