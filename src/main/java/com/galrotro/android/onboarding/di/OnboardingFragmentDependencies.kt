package com.galrotro.android.onboarding.di

/**
 * Names the dependencies of the onboarding fragment for [OnboardingFragmentDagger]; only its class
 * is read.
 */
interface OnboardingFragmentDependencies
