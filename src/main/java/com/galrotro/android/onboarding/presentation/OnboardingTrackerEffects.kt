/*
 * Holds the four tracker services OnboardingPresentation uses for show, next, close and complete
 * events; each yields an effect that the presentation's tracking helper wraps, passing it a
 * callback that discards anything dispatched.
 */
package com.galrotro.android.onboarding.presentation

import com.galrotro.java.tracker.OnUserOnboardingCloseActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingCompleteActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingNextActionEffectService
import com.galrotro.java.tracker.OnUserOnboardingShowActionEffectService
import dev.zacsweers.metro.Inject

/**
 * Internal visibility limits access to these services to the same module.
 */
@Inject
class OnboardingTrackerEffects(
    internal val onUserOnboardingShowActionEffectService: OnUserOnboardingShowActionEffectService,
    internal val onUserOnboardingNextActionEffectService: OnUserOnboardingNextActionEffectService,
    internal val onUserOnboardingCloseActionEffectService: OnUserOnboardingCloseActionEffectService,
    internal val onUserOnboardingCompleteActionEffectService: OnUserOnboardingCompleteActionEffectService,
)
