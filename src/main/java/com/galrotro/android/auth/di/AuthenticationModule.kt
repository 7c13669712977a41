package com.galrotro.android.auth.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.auth.core.repository.AuthenticationRepository
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Dagger module that Anvil contributes to AppScope, so any app-scoped component includes it.
 */
@Module
@ContributesTo(AppScope::class)
class AuthenticationModule {

    @JvmField
    val overrideAuthRepository: AuthenticationRepository? = null
}
