package com.galrotro.contract.navigation

import android.content.Context
import android.content.Intent
import com.galrotro.android.ui.activities.ShippingAddressAddActivity
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.presentation.AddUpdateAddressMode
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin

/**
 * Builds the intent of the screen that adds or edits a shipping address; the screen hands the
 * saved address back as its result.
 */
interface ShippingAddressNavigable {
    /**
     * The mode picks how the screen fills its fields: inferred data for a new address, the given
     * address for an edit, or the given data as a guest's entry.
     */
    fun getAddShippingAddressIntent(
        context: Context,
        uiOrigin: TsmEnumUserShippingUiOrigin,
        mode: AddUpdateAddressMode,
        shippingAddress: ShippingAddress?,
        allShippingAddresses: List<ShippingAddress>,
        paymentMethod: PaymentMethod?,
    ): Intent = Intent(context, ShippingAddressAddActivity::class.java)
        .putExtra("com.galrotro.android.extraKeys.TSM_USER_SHIPPING_UI_ORIGIN", uiOrigin.serializedName)
        .putExtra("com.galrotro.android.extraKeys.SHIPPING_ADDRESS", shippingAddress)
        .putExtra(
            "com.galrotro.android.extraKeys.ACTION_CODE",
            when (mode) {
                AddUpdateAddressMode.ADD -> 1
                AddUpdateAddressMode.EDIT -> 2
                AddUpdateAddressMode.ADD_GUEST -> 3
            }
        )
        .putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod)
}
