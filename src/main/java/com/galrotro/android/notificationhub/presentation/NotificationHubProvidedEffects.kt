package com.galrotro.android.notificationhub.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

/** Effects provided into the hub by the host, which can reach the app's navigation. */
interface NotificationHubProvidedEffects : ProvidedEffects {
  /** Leave the hub. */
  fun goBack(): suspend (CoroutineScope, (Message) -> Unit) -> Any?

  /** Open [url] as a deep link. */
  fun navigateToDeepLink(url: String): suspend (CoroutineScope, (Message) -> Unit) -> Any?

  /** Navigate to login. */
  fun navigateToAuth(): suspend (CoroutineScope, (Message) -> Unit) -> Any?
}
