/*
 * Checked I/O exception built from either a message or an underlying cause.
 */
package com.galrotro.android.shippingaddress.core

import java.io.IOException

class ShippingAddressStoreException : IOException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
