package com.galrotro.android.shippingaddress.core

import java.io.IOException

/**
 * Checked I/O exception wrapping the cause of a failed address deletion.
 */
class ShippingAddressDeleteException(cause: Throwable) : IOException(cause)
