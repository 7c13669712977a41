/*
 * Signals that stored shipping addresses couldn't be read, keeping the underlying exception as
 * cause.
 */
package com.galrotro.legacy.checkout.data.shippingaddress

import java.io.IOException

public class ShippingAddressFetchException(
    cause: Exception,
) : IOException(cause)
