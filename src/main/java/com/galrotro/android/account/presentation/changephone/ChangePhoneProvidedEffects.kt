/*
 * Marker adding no members to ProvidedEffects for this screen.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.oolong.core.effects.ProvidedEffects

interface ChangePhoneProvidedEffects : ProvidedEffects
