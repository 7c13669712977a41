/*
 * Declares an empty abstract Dagger module that Anvil contributes to AppScope.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module()
abstract class OnboardingApplicationModule
