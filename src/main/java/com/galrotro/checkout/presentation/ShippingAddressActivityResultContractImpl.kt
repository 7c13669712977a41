/*
 * Builds the intent that opens the add or edit shipping address screen, choosing the mode from
 * login state and the input address. It reads the returned address from the result intent's
 * extras.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.utilities.Intents
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.contract.navigation.ShippingAddressNavigable

class ShippingAddressActivityResultContractImpl(
    private val addShippingAddressNavigable: ShippingAddressNavigable,
    isUserLoggedInLogic: IsUserLoggedInLogic.Impl,
) : ShippingAddressActivityResultContract() {

    private val isUserLoggedInLogic: IsUserLoggedInLogic = isUserLoggedInLogic

    override fun createIntent(context: Context, input: Params): Intent {
        // A logged-in user with an address gets EDIT, and one without an address gets ADD. Any
        // logged-out user gets ADD_GUEST regardless of the address.
        val mode = if (isUserLoggedInLogic()) {
            if (input.shippingAddress != null) {
                AddUpdateAddressMode.EDIT
            } else {
                AddUpdateAddressMode.ADD
            }
        } else {
            AddUpdateAddressMode.ADD_GUEST
        }

        // An empty address list is always passed.
        return addShippingAddressNavigable.getAddShippingAddressIntent(
            context = context,
            uiOrigin = input.uiOrigin,
            mode = mode,
            shippingAddress = input.shippingAddress,
            allShippingAddresses = emptyList(),
            paymentMethod = input.paymentMethod,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ShippingAddress? {
        // The result code is not checked, and a null intent yields null.
        return intent?.let { resultIntent ->
            Intents.requireParcelableExtra<ShippingAddress>(
                resultIntent,
                "com.galrotro.android.extraKeys.SHIPPING_ADDRESS",
            )
        }
    }
}
