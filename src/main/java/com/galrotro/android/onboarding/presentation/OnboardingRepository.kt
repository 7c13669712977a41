package com.galrotro.android.onboarding.presentation

/**
 * The preferences live on OnboardingRepositoryImpl.
 */
interface OnboardingRepository {
    /** Whether onboarding has been recorded as seen; a missing flag reads as false. */
    val hasSeenOnboardingFlag: Boolean
}
