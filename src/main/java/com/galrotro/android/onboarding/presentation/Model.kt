package com.galrotro.android.onboarding.presentation

/**
 * The onboarding screen keeps no state: the model never changes, and each message only starts
 * effects (see OnboardingPresentation.update).
 */
data object Model
