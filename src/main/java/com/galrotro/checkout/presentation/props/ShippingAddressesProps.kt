/*
 * Models checkout's shipping-address needs as either no address being needed or a required state
 * that carries login status, async address-list props, the selected address, address-action
 * callbacks and the address activity contract.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.presentation.ShippingAddressActivityResultContract
import com.galrotro.presentation.props.AsyncProps

sealed class ShippingAddressesProps {

  /**
   * The empty companion gives a receiver for companion extension functions.
   */
  companion object

  object Unnecessary : ShippingAddressesProps()

  data class Required(
    val isLoggedIn: Boolean,
    val shippingAddressesAsyncProps: AsyncProps<*, *>,
    val selectedAddress: ShippingAddress?,
    val onAddressSelected: (Any) -> Unit,
    val onAddressDefaulted: (Any) -> Unit,
    val onAddressDeleted: (Any) -> Unit,
    val onAddressModified: (Any?) -> Unit,
    val activityResultContract: ShippingAddressActivityResultContract
  ) : ShippingAddressesProps()
}
