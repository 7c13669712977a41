/*
 * Declares a provided effect whose one call takes an email address and returns an Effect typed
 * Nothing, so it can dispatch no message.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.oolong.core.effects.ProvidedEffect
import com.galrotro.oolong.core.effects.ProvidedEffectService
import oolong.Effect

@ProvidedEffectService
internal interface AuthFlowEffect : ProvidedEffect {

  fun startAuthFlow(identifier: EmailAddress): Effect<Nothing>
}
