package com.galrotro.android.buyer_guarantee

import android.content.Context
import com.galrotro.android.R
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

fun ShippingAddress.getFirstAndLastName(context: Context): String =
    context.getString(R.string.shipping_address_first_and_last_name, firstName, lastName)

/**
 * One line such as "1 Main St, Apt 2, Springfield, IL 62701"; address2 is left out when empty.
 */
fun ShippingAddress.getSingleLineAddress(context: Context): String =
    if (address2.isNotNullOrEmpty()) {
        context.getString(R.string.shipping_address_singleline_with_address2, address1, address2, city, state, postalCode)
    } else {
        context.getString(R.string.shipping_address_singleline, address1, city, state, postalCode)
    }
