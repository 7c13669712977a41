/*
 * Empty interface extending ProvidedEffects, marked with the ProvidedEffectService annotation.
 */
package com.galrotro.android.account.presentation

import com.galrotro.oolong.core.effects.ProvidedEffectService
import com.galrotro.oolong.core.effects.ProvidedEffects

@ProvidedEffectService
interface ChangePasswordProvidedEffects : ProvidedEffects
