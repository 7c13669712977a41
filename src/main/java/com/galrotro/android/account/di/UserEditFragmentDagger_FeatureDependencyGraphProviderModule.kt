/*
 * Empty Dagger module that Anvil contributes to FeatureDependencyGraphModuleScope; it holds no
 * bindings.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureDependencyGraphModuleScope::class)
@Module
internal class UserEditFragmentDagger_FeatureDependencyGraphProviderModule
