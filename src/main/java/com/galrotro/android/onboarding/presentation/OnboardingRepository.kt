package com.galrotro.android.onboarding.presentation

/**
 * Has no members; the preferences live on OnboardingRepositoryImpl.
 */
interface OnboardingRepository
