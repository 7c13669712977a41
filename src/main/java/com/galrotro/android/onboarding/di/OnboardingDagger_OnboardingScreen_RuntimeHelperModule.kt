/*
 * Declares an empty Dagger module that Anvil contributes to AppScope, with no provider methods.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
@dagger.Module
public class OnboardingDagger_OnboardingScreen_RuntimeHelperModule
