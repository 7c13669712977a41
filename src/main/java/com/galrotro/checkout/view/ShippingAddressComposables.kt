/*
 * Renders the checkout shipping-address section along with a preview of it.
 * ShippingAddressSelector takes the address list from async props and keeps the last successful
 * list in remembered state. It shows the explicitly selected address, or otherwise the default
 * one, in an expandable section. Logged-in users get one ShippingAddressDropdownRow per address
 * plus a new-address button; other users tap the section to edit the shown address. Editing and
 * adding both go through an activity result launcher, and the address it returns is stored and
 * then passed to onAddressModified by an effect. Each row's menu actions hand that row's address
 * to the matching props callback.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.ShippingAddressDisplay
import com.galrotro.checkout.presentation.ShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.FakeShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.props.ShippingAddressesProps
import com.galrotro.presentation.props.AsyncProps

@Preview(
    name = "Shipping Address selector",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun PreviewShippingAddressSelector() {
    SgPreview {
        // The preview is logged in and has no selectedAddress, so the section appears only if the
        // sample address counts as default; otherwise the non-empty list renders nothing.
        ShippingAddressComposables.ShippingAddressSelector(
            props = ShippingAddressesProps.Required(
                isLoggedIn = true,
                shippingAddressesAsyncProps = AsyncProps.Success(
                    listOf(ShippingAddress(firstName = "GalroTro", lastName = "User", address1 = "100 Sample Street Apt 1"))
                ),
                selectedAddress = null,
                onAddressSelected = {},
                onAddressDefaulted = {},
                onAddressDeleted = {},
                onAddressModified = {},
                activityResultContract = FakeShippingAddressActivityResultContract,
            )
        )
    }
}

object ShippingAddressComposables {

    @Composable
    fun ShippingAddressDropdownRow(
        address: ShippingAddress,
        isSelected: Boolean,
        onSelected: (ShippingAddress) -> Unit,
        onDefaulted: (ShippingAddress) -> Unit,
        onDeleted: (ShippingAddress) -> Unit,
        onModified: (ShippingAddress) -> Unit
    ) {
        // The row id is the address id as a string. isDefault is compared with true, so a null
        // flag counts as not default.
        CheckoutDropDownRadioRowComposables.DropDownRadioRowWithOverflowMenu(
            id = address.id.toString(),
            isSelected = isSelected,
            onSelected = { onSelected(address) },
            isDefault = address.isDefault == true,
            onDefaulted = { onDefaulted(address) },
            onDeleted = { onDeleted(address) },
            onEdited = { onModified(address) }
        ) {
            // The context is needed only so ShippingAddressDisplay can format the name line and
            // the single-line address for this row.
            val context = LocalContext.current
            val firstAndLastName = ShippingAddressDisplay.getFirstAndLastName(context, address)
            val singleLineAddress = ShippingAddressDisplay.getSingleLineAddress(context, address)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = firstAndLastName,
                        style = DesignSystemTypography.Style.Text2,
                    )
                    DesignSystemText(
                        text = singleLineAddress,
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            }
        }
    }


    @Composable
    fun ShippingAddressSelector(props: ShippingAddressesProps.Required) {
        // Holds the last address returned by the shipping screen. It stays null until one comes
        // back.
        val intentShippingResult = remember { mutableStateOf<ShippingAddress?>(null) }

        // The launcher callback only stores the returned address; the effect below forwards it to
        // the props.
        val activityResultLauncher =
            rememberLauncherForActivityResult(
                contract = props.activityResultContract,
                onResult = { shippingAddress -> intentShippingResult.value = shippingAddress }
            )
        // Keyed on the last result; it reports only a returned address, so nothing is sent before
        // one comes back. A result equal to the previous one does not restart it.
        LaunchedEffect(intentShippingResult.value) {
            // Null results are skipped, so nothing is reported on first composition or when the
            // screen returns no address.
            intentShippingResult.value?.let { props.onAddressModified(it) }
        }
        // The section click passes the address being shown, while the new-address button passes
        // null.
        val launchShippingAddressScreen = { selectedAddress: ShippingAddress? ->
            activityResultLauncher.launch(
                ShippingAddressActivityResultContract.Params(
                    shippingAddress = selectedAddress
                )
            )
        }

        // The list changes only on Success, so during a later Loading or other state the last
        // loaded addresses stay on screen instead of the section disappearing.
        val shippingAddresses = remember { mutableStateOf<List<ShippingAddress>>(emptyList()) }
        val shippingAddressesAsyncProps = props.shippingAddressesAsyncProps
        if (shippingAddressesAsyncProps is AsyncProps.Success) {
            // A non-list payload becomes an empty list, and elements that are not ShippingAddress
            // are dropped. For example, a list of two addresses and one string keeps the two
            // addresses.
            shippingAddresses.value = (shippingAddressesAsyncProps.data as? List<*>).orEmpty().filterIsInstance<ShippingAddress>()
        }

        val addresses = shippingAddresses.value
        // The branches are checked in order, so a non-empty stored list wins over Loading. The
        // blank loading state appears only before any list has arrived.
        when {
            addresses.isNotEmpty() -> {
                // An explicit selection comes first; without one, the first address marked default
                // is used.
                val selectedAddress = props.selectedAddress
                    ?: addresses.firstOrNull { it.isDefault == true }

                // If there is neither a selection nor a default address, this branch renders
                // nothing even though addresses exist.
                if (selectedAddress != null) {
                    val context = LocalContext.current
                    val firstAndLastName =
                        ShippingAddressDisplay.getFirstAndLastName(context, selectedAddress)
                    val singleLineAddress =
                        ShippingAddressDisplay.getSingleLineAddress(context, selectedAddress)

                    CheckoutExpandableSectionComposables.CheckoutExpandableSection(
                        iconResId = R.drawable.icon_shipping,
                        title = firstAndLastName,
                        subtitle = singleLineAddress,
                        id = selectedAddress.id,
                        onClick = if (!props.isLoggedIn) {
                            { launchShippingAddressScreen(selectedAddress) }
                        } else {
                            // Logged-in users get no section click. They edit through each row's
                            // overflow menu or add an address with the button in the body.
                            null
                        },
                        expandableBody = {
                            if (props.isLoggedIn) {
                                // Only logged-in users see the expandable body; for everyone else
                                // it is empty.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Selection is matched by id against the shown address, so the
                                    // default address appears selected when no explicit selection
                                    // exists.
                                    shippingAddresses.value.forEach { address ->
                                        ShippingAddressDropdownRow(
                                            address = address,
                                            isSelected = address.id == selectedAddress.id,
                                            onSelected = props.onAddressSelected,
                                            onDefaulted = props.onAddressDefaulted,
                                            onDeleted = props.onAddressDeleted,
                                            onModified = props.onAddressModified,
                                        )
                                    }
                                    // Launching with null opens the shipping screen for a new
                                    // address, and its result flows through the same effect as an
                                    // edit.
                                    DesignSystemTextButton(
                                        modifier = Modifier
                                            .align(Alignment.End)
                                            .padding(end = 16.dp),
                                        onClick = { launchShippingAddressScreen(null) },
                                        text = stringResource(id = R.string.ticketmap_checkout_new_shipping_address),
                                        style = DesignSystemButtonStyle.Secondary,
                                    )
                                }
                            }
                        }
                    )
                }
            }
            // This branch is reached only while the stored list is still empty.
            shippingAddressesAsyncProps is AsyncProps.Loading -> {
                // Nothing is shown while the addresses load
            }
            else -> {
                // Any other state with an empty stored list lands here, such as a successful load
                // with no addresses. This path calls the callback directly and never opens the
                // shipping screen.
                CheckoutSectionComposables.CheckoutSection(
                    modifier = Modifier.clickable {
                        // With no addresses, tapping the section sends null.
                        props.onAddressModified(null)
                    },
                    iconResId = R.drawable.icon_shipping,
                    title = stringResource(id = R.string.ticketmap_checkout_shipping_address),
                )
            }
        }
    }
}
