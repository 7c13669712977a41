/*
 * Opens the shipping-address screen through an activity-result contract and turns its answer into
 * a ShippingAddressMessage. The launcher is registered once, when the class is constructed, and
 * each modifyShippingAddress call launches it with the given params. The callback maps the
 * returned address into a result message: an address becomes Success wrapping it, and null becomes
 * Failure.
 */
package com.galrotro.checkout.view

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.checkout.presentation.ModifyShippingAddressEffectsProvider
import com.galrotro.checkout.presentation.ShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.ShippingAddressMessage
import javax.inject.Inject

internal class ModifyShippingAddressEffectsProviderImpl @Inject constructor(
    activityResultEffectFactory: ActivityResultEffectFactory,
    shippingAddressActivityResultContract: ShippingAddressActivityResultContract,
) : ModifyShippingAddressEffectsProvider {
    /**
     * Registered in the initializer, so the contract and callback are bound before any call to
     * modifyShippingAddress can launch them.
     */
    private val launcher = activityResultEffectFactory.register(
        contract = shippingAddressActivityResultContract,
        callback = { shippingAddress ->
            when (shippingAddress) {
                // A null address becomes Failure, so callers need not check for null themselves.
                null -> ShippingAddressMessage.ModifyShippingAddress.Result.Failure
                else -> ShippingAddressMessage.ModifyShippingAddress.Result.Success(shippingAddress)
            }
        }
    )

    /**
     * Hands the params to the launcher and returns whatever the launcher returns.
     */
    override fun modifyShippingAddress(params: ShippingAddressActivityResultContract.Params) = launcher.invoke(params)
}
