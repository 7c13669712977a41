/*
 * Declares an empty Dagger module that Anvil contributes to the app scope.
 */
package com.galrotro.analytics.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
@Module
abstract class SharedAnalyticsModule
