/*
 * Implements AddPaymentMethodEffectsProvider. At construction it registers
 * AddCardActivityResultContract with the injected ActivityResultEffectFactory under the key
 * "addPaymentMethod". Each addPaymentMethod call then passes its params and mapper unchanged to
 * that single launcher.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import com.galrotro.api.model.checkout.PaymentMethod
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AddPaymentMethodEffectsProviderImpl @Inject constructor(
    activityResultLauncher: ActivityResultEffectFactory,
    contract: AddCardActivityResultContract
) : AddPaymentMethodEffectsProvider {
    /**
     * This initializer runs while the object is constructed, so each instance registers the
     * contract once, before any launch.
     */
    val launcher: Launcher<AddCardActivityResultContract.Params, PaymentMethod?> = activityResultLauncher.register(
        "addPaymentMethod",
        contract
    )

    override fun <T> addPaymentMethod(
        params: AddCardActivityResultContract.Params,
        mapper: (PaymentMethod?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any? {
        return launcher.launch(params, mapper)
    }
}
