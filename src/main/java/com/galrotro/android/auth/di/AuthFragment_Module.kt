/*
 * An empty module that Anvil contributes to AppScope.
 */
package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
class AuthFragment_Module
