/*
 * Marker interface with no members of its own, tagged @ProvidedEffectService for the effects
 * framework.
 */
package com.galrotro.android.changephone.presentation

import com.galrotro.oolong.core.effects.ProvidedEffectService
import com.galrotro.oolong.core.effects.ProvidedEffects

@ProvidedEffectService
interface ChangePhoneProvidedEffects : ProvidedEffects
