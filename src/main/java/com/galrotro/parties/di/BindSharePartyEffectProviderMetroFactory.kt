/*
 * Supplies a share-party effects provider, built from an activity-result effect factory, a review
 * prompt requester and a result contract, and typed only as Any.
 */
package com.galrotro.parties.di

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.parties.di.effect.SharePartyEffectsProviderImpl
import com.galrotro.parties.view.SharePartyActivityResultContract

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated("")
internal class BindSharePartyEffectProviderMetroFactory(
    public val activityResultEffectFactory: DoubleCheck<ActivityResultEffectFactory>,
    public val reviewPromptRequester: DoubleCheck<ReviewPromptRequester>,
) : Provider<Any> {
    /**
     * Each call builds a new instance with a new contract; only the two dependencies come from the
     * DoubleCheck holders, read through value at call time.
     */
    override operator fun invoke(): Any = SharePartyEffectsProviderImpl(
        factory = activityResultEffectFactory.value,
        resultContract = SharePartyActivityResultContract(),
        reviewPromptRequester = reviewPromptRequester.value,
    )
}
