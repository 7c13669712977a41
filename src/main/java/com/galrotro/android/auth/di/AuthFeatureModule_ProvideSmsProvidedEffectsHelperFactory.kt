/*
 * Declares a Dagger Factory for ProvidedEffectsHelper parameterized by SmsAuthProvidedEffects. The
 * generic argument is part of the binding key, so an injection point must name
 * ProvidedEffectsHelper<SmsAuthProvidedEffects> exactly.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class AuthFeatureModule_ProvideSmsProvidedEffectsHelperFactory :
    Factory<ProvidedEffectsHelper<SmsAuthProvidedEffects>> {
    override fun get(): ProvidedEffectsHelper<SmsAuthProvidedEffects> { throw NullPointerException() }

    public companion object {

    }
}
