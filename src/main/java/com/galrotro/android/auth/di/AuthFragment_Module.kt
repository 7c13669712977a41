package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil contributes this module. Its binding comes from the generated provider factory.
 */
@ContributesTo
@Module
class AuthFragment_Module
