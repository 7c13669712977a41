/*
 * Renders the shipping address selector with two hard-coded addresses and no-op callbacks, and
 * passes FakeShippingAddressActivityResultContract as the add-address launcher.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.presentation.FakeShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.props.ShippingAddressesProps
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.persistentListOf

/**
 * Wrapping the list in AsyncProps.Success hands the selector already-loaded data. The props still
 * pass selectedAddress = null, so they carry no selection, even though the first entry, held in
 * the local selectedAddress, has isDefault set.
 */
internal val shippingAddressLambda1: @Composable() () -> Unit = {
  val selectedAddress = ShippingAddress(
    addressId = 0L,
    isDefault = true,
    firstName = "Jane",
    lastName = "Doe",
    streetAddress = "123 Example Street",
    city = "Exampleville",
    state = "NY",
    postalCode = "00000",
  )

  val shippingAddresses = persistentListOf(
    selectedAddress,
    ShippingAddress(
      addressId = 1L,
      firstName = "Jane2",
      lastName = "Doe2",
      streetAddress = "125 Example Street",
      city = "Exampleville",
      state = "NY",
      postalCode = "00000",
    ),
  )

  ShippingAddressComposables.ShippingAddressSelector(
    props = ShippingAddressesProps.Required(
      addressesAvailable = true,
      allAddresses = AsyncProps.Success(shippingAddresses),
      selectedAddress = null,
      onShippingAddressCreated = {},
      onShippingAddressSelected = {},
      onShippingAddressRemoved = {},
      onShippingAddressEdited = {},
      addNewAddressLauncher = FakeShippingAddressActivityResultContract,
    ),
  )
}
