/*
 * Implements ModifyShippingAddressEffectsProvider. At construction it registers
 * ShippingAddressActivityResultContract with the injected ActivityResultEffectFactory under the
 * key "modifyShippingAddress". Each modifyShippingAddress call then goes through that single
 * launcher.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import com.galrotro.api.model.checkout.ShippingAddress
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ModifyShippingAddressEffectsProviderImpl @Inject constructor(
    activityResultEffectFactory: ActivityResultEffectFactory,
    contract: ShippingAddressActivityResultContract
) : ModifyShippingAddressEffectsProvider {
    val launcher: Launcher<ShippingAddressActivityResultContract.Params, ShippingAddress?> =
        activityResultEffectFactory.register(
            "modifyShippingAddress",
            contract
        )

    override fun <T> modifyShippingAddress(
        params: ShippingAddressActivityResultContract.Params,
        mapper: (ShippingAddress?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any? {
        // The mapper is handed over unchanged, so it also receives null when the launcher yields
        // no ShippingAddress, and it decides what the callback gets in that case.
        return launcher.launch(params, mapper)
    }
}
