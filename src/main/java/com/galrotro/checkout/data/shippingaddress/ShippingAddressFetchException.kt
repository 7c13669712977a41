/*
 * IOException wrapper whose cause ShippingAddressRepositoryImpl unwraps before mapping the error.
 */
package com.galrotro.checkout.data.shippingaddress

import java.io.IOException

internal class ShippingAddressFetchException(
    sourceCause: Exception,
) : IOException(sourceCause)
