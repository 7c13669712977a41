package com.galrotro.android.onboarding.di

/**
 * Names the dependencies of the onboarding feature for [OnboardingDagger]; only its class is read.
 */
interface OnboardingDependencies
