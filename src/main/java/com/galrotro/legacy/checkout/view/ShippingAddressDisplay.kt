/*
 * Turns a ShippingAddress into localized display text through string resources: a full name from
 * first and last name, and a one-line address whose template includes address2 only when that
 * field is not null or empty.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object ShippingAddressDisplay {
    fun getFirstAndLastName(context: Context, address: ShippingAddress): String =
        context.getString(R.string.common_full_name, address.firstName, address.lastName)

    fun getSingleLineAddress(context: Context, address: ShippingAddress): String {
        return if (address.address2.isNotNullOrEmpty()) {
            context.getString(R.string.checkout_address_string_with_address_2, address.address1, address.address2, address.city, address.state, address.postalCode)
        } else {
            context.getString(R.string.checkout_address_string, address.address1, address.city, address.state, address.postalCode)
        }
    }
}
