/*
 * Configures onboarding's Dagger setup through the Arch2FeatureDagger annotation, which names the
 * application scope and module, the presentation feature type, its dependencies type and its
 * provided effects type. The interface itself declares no members.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.onboarding.presentation.OnboardingPresentation
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger(applicationScope = AppScope::class, applicationModule = OnboardingApplicationModule::class, feature = OnboardingPresentation::class, dependencies = OnboardingDependencies::class, providedEffects = OnboardingProvidedEffects::class)
interface OnboardingDagger
