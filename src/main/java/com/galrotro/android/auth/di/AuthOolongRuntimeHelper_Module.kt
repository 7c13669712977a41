package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil contributes this module.
 * AuthOolongRuntimeHelper_Module_ProvideAuthOolongRuntimeHelperFactory supplies its binding.
 */
@ContributesTo
@Module
class AuthOolongRuntimeHelper_Module
