/*
 * Contributed to AppScope so the app graph can create the auth fragment subcomponent.
 */
package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
interface AuthFragment_ComponentProvider {
    fun provideAuthFragment_Component(): AuthFragment_Component
}
