/*
 * Holds the dependencies used by the notification hub effect functions in the sibling files, and
 * implements NotificationHubProvidedEffects by delegating to helper.proxied().
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.logic.GetClaimedPromoCodesLogic
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject

/**
 * The dependencies are public vals so the extension effects can reach them, while helper only
 * builds the delegate.
 */
@Inject
class NotificationHubEffects(
    val repository: NotificationHubRepository,
    val addPromoCodeLogic: AddPromoCodeLogic,
    val getClaimedPromoCodesLogic: GetClaimedPromoCodesLogic,
    val authRepository: AuthRepository,
    val trackerEffects: NotificationHubTrackerEffects,
    helper: ProvidedEffectsHelper<NotificationHubProvidedEffects>,
) : NotificationHubProvidedEffects by helper.proxied()
