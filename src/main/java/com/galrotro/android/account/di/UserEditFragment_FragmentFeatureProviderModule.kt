/*
 * Empty Dagger module that Anvil contributes to FragmentFeatureProviderModuleScope.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FragmentFeatureProviderModuleScope::class)
@Module
class UserEditFragment_FragmentFeatureProviderModule
