/*
 * Builds the checkout UI for choosing a delivery method. A label helper appends a price, formatted
 * for the venue's country, to paid methods. A selector shows the current method as an expandable
 * section and opens a full-width dropdown listing every method. The selector keeps its open or
 * closed flag in remembered local state: tapping the section opens it, choosing a row reports the
 * method through the props callback and closes it, and dismissing closes it. The header and every
 * row use the same label helper, so their text matches.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.presentation.props.DeliveryMethodProps
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.galrotro.formatting.number.compose.decimalWithoutLocalizedCurrencyFormatter
import java.math.BigDecimal
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.core.model.CartDeliveryMethodType
import kotlinx.collections.immutable.persistentListOf

public object DeliveryMethodComposables {
    @JvmStatic
    @Composable
    public fun displayNameWithPrice(
        method: CartDeliveryMethod,
        venue: Venue?
    ): String {
        val currencyFormatter = decimalCurrencyFormatter()
        val decimalWithoutCurrencyFormatter = decimalWithoutLocalizedCurrencyFormatter()

        val displayName = method.displayName
        // Only paid delivery methods get the price appended to their name
        val deliveryMethodDisplayName =
            if (method.priceTotal.compareTo(BigDecimal.ZERO) > 0) {
                // The venue may be null, in which case a null country is passed on to the pricing
                // helper.
                val totalFormatted: String =
                    PricingComposables.priceFormattedForVenueCountry(
                        venueCountry =
                            venue
                                ?.country,
                        price = method.priceTotal,
                        currencyFormatter = currencyFormatter.value,
                        withoutLocalizedCurrencyFormatter =
                            decimalWithoutCurrencyFormatter.value
                    )
                // The display name is the first format argument and the formatted total is the
                // second, so the template's placeholders must follow that order.
                stringResource(
                    id = R.string.checkout_deliverymethod_displayname_template,
                    displayName, totalFormatted
                )
            } else {
                displayName
            }
        return deliveryMethodDisplayName
    }

    @Composable
    internal fun DeliveryMethodSelector(
        props: DeliveryMethodProps.Required
    ) {
        // remember keeps the flag across recompositions, but not across leaving the composition.
        // Because it is not saved state, a configuration change closes the menu.
        var isDropdownExpanded by remember { mutableStateOf(false) }
        // The content lambda is empty, so the section only shows the selected method and opens the
        // menu when tapped.
        CheckoutExpandableSectionComposables.CheckoutExpandableSection(
            modifier =
                Modifier.testTag("test_tag_delivery_method_dropdown"),
            iconResId = R.drawable.ic_delivery_circle,
            title =
                displayNameWithPrice(
                    venue = props.venue,
                    method = props.selectedDeliveryMethod
                ),
            subtitle = props.selectedDeliveryMethod.description,
            onClick = {
                isDropdownExpanded = true
            }
        ) {}

        // The Box gives the dropdown an anchor at the top-start of a full-width area, which is
        // where the menu is positioned.
        Box(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopStart)) {
            DropdownMenu(
                modifier = Modifier.fillMaxWidth(),
                expanded = isDropdownExpanded,
                onDismissRequest = { isDropdownExpanded = false }
            ) {
                // Each row's test tag includes the method id, so tests can tap a specific method.
                // Methods that share an id would share a tag.
                props.deliveryMethods.forEach { method ->
                    DropdownMenuItem(
                        modifier =
                            Modifier.fillMaxWidth()
                                .testTag("test_tag_delivery_method_dropdown_item_${method.id}"),
                        onClick = {
                            props.onDeliveryMethodSelected(method)
                            isDropdownExpanded = false
                        }
                    ) {
                        CheckoutSectionComposables.CheckoutSection(
                            iconResId = R.drawable.ic_delivery_circle,
                            title =
                                displayNameWithPrice(venue = props.venue, method = method),
                            body = {
                                DesignSystemText(
                                    text = method.description,
                                    style = DesignSystemTypography.Style.Text3,
                                    color = DesignSystemTypography.Color.Secondary
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryMethods() {
    // Both methods are Ship options with different prices and arrival estimates, so the
    // selector preview shows a real choice between two rows.
    val method1 = CartDeliveryMethod(
        id = "1",
        priceTotal = BigDecimal("5.99"),
        displayName = "Ground",
        type = CartDeliveryMethodType.Ship,
        description = "5-7 days. Delivery times are estimated.",
        addressRequired = true,
    )

    // The second method costs more than the first, so both rows go through the paid branch and
    // display an appended price.
    val method2 = CartDeliveryMethod(
        id = "2",
        priceTotal = BigDecimal("14.99"),
        displayName = "Air",
        type = CartDeliveryMethodType.Ship,
        description = "2-3 days. Delivery times are estimated.",
        addressRequired = true,
    )

    SgPreview {
        // The props arguments are positional, so their order must match the Required constructor.
        // The selection callback is a no-op, so choosing a row in the preview only closes the
        // menu.
        DeliveryMethodComposables.DeliveryMethodSelector(
            DeliveryMethodProps.Required(
                persistentListOf(method1, method2),
                method1,
                null,
                {}
            )
        )
    }
}
