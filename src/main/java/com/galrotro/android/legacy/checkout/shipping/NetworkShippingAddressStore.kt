/*
 * Implements ShippingAddressStore with an empty body, keeping the GalroTroApiV2 client it receives
 * as a public property.
 */
package com.galrotro.android.legacy.checkout.shipping

import com.galrotro.android.shippingaddress.core.ShippingAddressStore
import com.galrotro.api.contract.GalroTroApiV2

class NetworkShippingAddressStore(val api: GalroTroApiV2) : ShippingAddressStore {

}
