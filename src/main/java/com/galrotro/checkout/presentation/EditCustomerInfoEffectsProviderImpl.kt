/*
 * Implements EditCustomerInfoEffectsProvider. At construction it registers
 * EditCustomerInfoActivityResultContract with the injected ActivityResultEffectFactory under the
 * key "editCustomerInfo". Each editCustomerInfo call then uses that one launcher.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import com.galrotro.checkout.core.model.CartCustomerInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class EditCustomerInfoEffectsProviderImpl @Inject constructor(
    activityResultLauncher: ActivityResultEffectFactory,
    contract: EditCustomerInfoActivityResultContract
) : EditCustomerInfoEffectsProvider {
    val launcher: Launcher<EditCustomerInfoActivityResultContract.Params, CartCustomerInfo?> =
        activityResultLauncher.register(
            "editCustomerInfo",
            contract
        )

    override fun <T> editCustomerInfo(
        params: EditCustomerInfoActivityResultContract.Params,
        mapper: (CartCustomerInfo?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any? {
        // The mapper is passed through unchanged, so it must also handle a null CartCustomerInfo
        // when no info comes back.
        return launcher.launch(params, mapper)
    }
}
