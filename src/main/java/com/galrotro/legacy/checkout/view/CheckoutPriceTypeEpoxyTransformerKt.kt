/*
 * Sums the quantity over a list of price types, where an empty list gives 0 and quantities 2 and 3
 * give 5.
 */
@file:JvmName("CheckoutPriceTypeEpoxyTransformerKt")

package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.PurchaseProduct
import java.util.ArrayList

fun List<PurchaseProduct.PriceType>.getTotalQuantity(): Int {
    return fold(0) { subTotal, priceType ->
        subTotal + priceType.quantity
    }
}
