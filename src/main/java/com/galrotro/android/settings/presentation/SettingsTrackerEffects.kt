/*
 * Groups the settings item-click and feedback-next tracker effect services into one holder that
 * Metro builds by constructor injection.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.java.tracker.OnUserFeedbackNextActionEffectService
import com.galrotro.java.tracker.OnUserSettingsItemClickActionEffectService
import dev.zacsweers.metro.Inject

@Inject
class SettingsTrackerEffects(
    val itemClickEffectService: OnUserSettingsItemClickActionEffectService,
    val feedbackNextEffectService: OnUserFeedbackNextActionEffectService,
)
