/*
 * Declares a provided effect with one parameterless call returning an Effect typed Nothing, so it
 * dispatches no message.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.oolong.core.effects.ProvidedEffect
import com.galrotro.oolong.core.effects.ProvidedEffectService
import oolong.Effect

@ProvidedEffectService
internal interface GoBackEffect : ProvidedEffect {

  fun goBack(): Effect<Nothing>
}
