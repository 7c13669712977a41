/*
 * Turns a checkout ShippingAddress into display strings through string-resource templates. One
 * string is the name, and the other is a single-line address whose template depends on whether a
 * second address line is present.
 */
package com.galrotro.checkout

import android.content.Context

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal object ShippingAddressDisplay {
    /**
     * First and last name are passed to the template in that order, unchanged.
     */
    internal fun getFirstAndLastName(context: Context, address: ShippingAddress): String {
        return context.getString(
            R.string.checkout_shipping_address_format_name,
            address.firstName,
            address.lastName
        )
    }

    internal fun getSingleLineAddress(context: Context, address: ShippingAddress): String {
        // A null or empty address2 selects the four-argument template, so the template with an
        // address2 slot is used only when there is a value to fill it.
        val address2Available = address.address2.isNotNullOrEmpty()
        return when (address2Available) {
            true -> {
                context.getString(
                    R.string.checkout_shipping_address_format_line,
                    address.address1,
                    address.address2,
                    address.city,
                    address.state,
                    address.postalCode
                )
            }
            else -> {
                context.getString(
                    R.string.checkout_shipping_address_format_line_no_extra,
                    address.address1,
                    address.city,
                    address.state,
                    address.postalCode
                )
            }
        }
    }
}
