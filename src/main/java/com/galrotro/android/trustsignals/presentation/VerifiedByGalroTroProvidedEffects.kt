/*
 * Declares a dismiss effect typed over the verified-by messages, extending ProvidedEffects.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

import kotlinx.coroutines.CoroutineScope

interface VerifiedByGalroTroProvidedEffects : ProvidedEffects {
  fun dismiss(): suspend CoroutineScope.((VerifiedByGalroTroMessage) -> Unit) -> Any?
}
