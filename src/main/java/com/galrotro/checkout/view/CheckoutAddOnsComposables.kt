/*
 * Renders a checkout add-on picker in Jetpack Compose: a title with minus and plus controls around
 * a quantity, a bordered selectable row for each price type, and a button to save.
 * AddOnPriceTypeQuantityList draws nothing unless its props are Initialized. Otherwise it passes
 * each entry of priceTypeProps to AddOnPriceTypeQuantityView. Neither composable keeps state of
 * its own. Taps only call the callbacks held in the props (quantity change, selection by id,
 * save). So the quantity, the selected flag and the enabled controls change on screen only when
 * the composables are recomposed with new props.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.checkout.presentation.props.CheckoutAddOnPriceTypeQuantityListProps
import com.galrotro.checkout.presentation.props.CheckoutAddOnPriceTypeQuantityProps
import com.galrotro.domain.common.model.core.CurrencyCode

object CheckoutAddOnsComposables {

    @Composable
    fun AddOnPriceTypeQuantityList(
        props: CheckoutAddOnPriceTypeQuantityListProps,
    ) {
        // Any other props subtype makes the composable emit nothing. The smart cast after this
        // check is what lets the body read quantity, title, maxQuantity and the callbacks.
        if (props !is CheckoutAddOnPriceTypeQuantityListProps.Initialized) return

        Column(
            modifier = Modifier
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This local is used for the enabled checks and the label, while the click lambdas
                // and tints read props.quantity directly; both give the same value within one
                // composition.
                val quantity = props.quantity

                DesignSystemText(
                    modifier = Modifier.weight(1f),
                    text = props.title,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                // The click sends the quantity minus one. The button is disabled at zero, so no
                // negative value is sent from here: for example, quantity 1 sends 0, and after
                // recomposition the minus button turns off.
                IconButton(
                    onClick = { props.onQuantityChanged(props.quantity.dec()) },
                    enabled = quantity > 0,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.cko_ic_minus_compose),
                        contentDescription = stringResource(R.string.core_action_remove),
                        tint = when {
                            // The tint follows the same test as enabled, so at quantity 0 the icon
                            // greys out at the moment the button stops responding.
                            props.quantity > 0 -> DesignSystemTheme.colors.iconPrimary
                            else -> DesignSystemTheme.colors.iconDisabled
                        },
                    )
                }

                // A minimum width of 32dp keeps the buttons from shifting sideways when the number
                // gains a digit, for example going from 9 to 10.
                DesignSystemText(
                    modifier = Modifier.sizeIn(minWidth = 32.dp),
                    text = quantity.toString(),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    textAlign = TextAlign.Center,
                )

                // The button is enabled only while quantity is below maxQuantity. With maxQuantity
                // 3, taps starting from 0 send 1, 2 and 3, and then the button disables. If
                // maxQuantity is 0 or less, the button starts disabled.
                IconButton(
                    onClick = { props.onQuantityChanged(props.quantity.inc()) },
                    enabled = quantity < props.maxQuantity,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.cko_ic_plus_compose),
                        contentDescription = stringResource(R.string.core_action_add),
                        tint = when {
                            props.quantity < props.maxQuantity -> DesignSystemTheme.colors.iconPrimary
                            else -> DesignSystemTheme.colors.iconDisabled
                        },
                    )
                }
            }

            // Each price type gets one row, in list order, spaced by the column's standard
            // vertical spacing.
            props.priceTypeProps.forEach { priceTypeCounterProps ->
                AddOnPriceTypeQuantityView(
                    props = priceTypeCounterProps,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // The tap is forwarded as is; nothing here checks the quantity or whether a price
                // type is selected first.
                Button(
                    onClick = props.onSaveTapped,
                ) {
                    Text("Add to Order")
                }
            }
        }
    }

    @Composable
    fun AddOnPriceTypeQuantityView(
        props: CheckoutAddOnPriceTypeQuantityProps,
    ) {
        // Only the border color shows selection; the background, minimum height and shape stay the
        // same either way.
        Row(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .sizeIn(minHeight = 48.dp)
                .border(
                    BorderStroke(
                        DesignSystemTheme.dimensions.buttonBorderWidthActive,
                        when {
                            props.selected -> DesignSystemTheme.colors.borderPrimarySelected
                            else -> DesignSystemTheme.colors.borderPrimary
                        },
                    ),
                    DesignSystemTheme.shapes.buttonMedium,
                )
                .clickable {
                    // The tap reports only this row's id. Clearing the other rows' selected flags
                    // depends on the handler and the props it rebuilds.
                    props.onSelected(props.id)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all of the row's remaining width, so the whole
            // row area stays clickable.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                // The price is formatted with the formatter from newCurrencyFormatter(0), always
                // in USD, whatever the add-on, and then inserted into the per-item price string
                // resource.
                DesignSystemText(
                    text = stringResource(
                        R.string.checkout_include_price_each,
                        CurrencyFormatting.newCurrencyFormatter(0)(
                            props.price,
                            CurrencyCode.USD
                        ),
                    ),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }
}
