/*
 * Effects the host must supply to the buyer guarantee presentation, which are learn-more
 * navigation and modal dismissal.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

import oolong.Effect

interface BuyerGuaranteeProvidedEffects : ProvidedEffects {
    fun navigateToLearnMore(): Effect<BuyerGuaranteeMessage>
    fun dismiss(): Effect<BuyerGuaranteeMessage>
}
