/*
 * An abstract Dagger module with an empty body, contributed to AppScope through Anvil.
 */
package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
abstract class OneTimePasswordSessionContextModule
