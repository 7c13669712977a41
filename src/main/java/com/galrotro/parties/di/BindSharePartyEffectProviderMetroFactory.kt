package com.galrotro.parties.di

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.parties.di.effect.SharePartyEffectsProviderImpl
import com.galrotro.parties.view.SharePartyActivityResultContract

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated("")
internal class BindSharePartyEffectProviderMetroFactory(
    public val activityResultEffectFactory: DoubleCheck<ActivityResultEffectFactory>,
) : Provider<Any> {
    /**
     * Each call builds a new provider and contract, but the effect factory comes through the
     * DoubleCheck, so all of them share one factory instance.
     */
    override operator fun invoke(): Any = SharePartyEffectsProviderImpl(
        activityResultEffectFactory = activityResultEffectFactory.value,
        activityResultContract = SharePartyActivityResultContract(),
    )
}
