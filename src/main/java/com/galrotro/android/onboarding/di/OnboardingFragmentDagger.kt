/*
 * Configures the onboarding fragment's Dagger wiring through the Arch2FragmentDagger annotation,
 * which names the application scope and module, OnboardingFragment.Dependencies as the feature, a
 * dependencies interface and the provided effects type. The interface itself declares no members.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.android.onboarding.view.OnboardingFragment
import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger(applicationScope = AppScope::class, applicationModule = OnboardingApplicationModule::class, feature = OnboardingFragment.Dependencies::class, dependencies = OnboardingFragmentDependencies::class, providedEffects = OnboardingProvidedEffects::class)
public interface OnboardingFragmentDagger
