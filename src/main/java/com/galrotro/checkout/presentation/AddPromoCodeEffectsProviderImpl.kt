/*
 * Implements AddPromoCodeEffectsProvider. At construction it registers
 * PromoCodeActivityResultContract under the key "addPromoCode", and then each addPromoCode call
 * goes through that launcher. Unlike the interface's mapper, the launcher yields a nullable
 * Result, so this class has to bridge the two.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AddPromoCodeEffectsProviderImpl @Inject constructor(
    activityResultEffectFactory: ActivityResultEffectFactory,
    contract: PromoCodeActivityResultContract
) : AddPromoCodeEffectsProvider {
    val launcher: Launcher<PromoCodeActivityResultContract.Params, PromoCodeActivityResultContract.Result?> =
        activityResultEffectFactory.register(
            "addPromoCode",
            contract
        )

    override fun <T> addPromoCode(
        params: PromoCodeActivityResultContract.Params,
        mapper: (PromoCodeActivityResultContract.Result) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any? {
        // When there is no result, the mapper is skipped and the callback gets null. For example,
        // a null Result becomes null, while a present Result becomes mapper(result).
        return launcher.launch(params) { result -> result?.let(mapper) }
    }

}
