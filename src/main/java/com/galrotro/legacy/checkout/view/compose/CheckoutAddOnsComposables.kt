/*
 * Builds the add-on picker shown in checkout: a title with a minus/plus quantity stepper, one
 * selectable card per price type, and a Save button. All state comes in through the props. The
 * composables only render it and report user intents through the props' callbacks: a new quantity,
 * a selected price-type id or a save tap. The screen therefore changes only when the caller
 * supplies new props. AddOnPriceTypeQuantityList is the entry point, and
 * AddOnPriceTypeQuantityView draws each card.
 */
package com.galrotro.legacy.checkout.view.compose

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityListProps
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityProps
import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList

object CheckoutAddOnsComposables {

    /**
     * Any subtype other than Initialized yields an empty composition, with no placeholder and no
     * spacing.
     */
    @Composable
    fun AddOnPriceTypeQuantityList(props: CheckoutAddOnPriceTypeQuantityListProps) {
        // Only initialized props render anything
        if (props is CheckoutAddOnPriceTypeQuantityListProps.Initialized) {
            AddOnPriceTypeQuantityListInitialized(props)
        }
    }

    @Composable
    private fun AddOnPriceTypeQuantityListInitialized(props: CheckoutAddOnPriceTypeQuantityListProps.Initialized) {
        val quantity = props.quantity
        // The stepper row, the price-type cards and the Save row are stacked with the theme's
        // standard vertical spacing between them. The cards are drawn in priceTypeProps order.
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
        ) {
            // Quantity selector row at top
            Row(verticalAlignment = Alignment.CenterVertically) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    modifier = Modifier.weight(1f)
                )
                // Minus sends quantity - 1 and is disabled at 0, so at quantity 0 it cannot send
                // -1. For example, quantity 1 sends 0, and after the caller updates the props the
                // button disables.
                IconButton(
                    onClick = { props.onQuantityChanged(props.quantity - 1) },
                    enabled = quantity > 0
                ) {
                    // The tint mirrors the enabled rule, switching to iconDisabled at quantity 0
                    // so the icon looks inactive along with the button.
                    Icon(
                        painter = painterResource(R.drawable.ic_sg_minus),
                        contentDescription = stringResource(R.string.sgds_a11y_minus),
                        tint = if (props.quantity > 0) {
                            DesignSystemTheme.colors.iconPrimary
                        } else {
                            DesignSystemTheme.colors.iconDisabled
                        }
                    )
                }
                // The count slot is at least 32 dp wide with centered text, so short values don't
                // pull the two buttons together.
                DesignSystemText(
                    text = quantity.toString(),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.sizeIn(minWidth = 32.dp)
                )
                // Plus sends quantity + 1 and is disabled once quantity reaches maxQuantity. With
                // maxQuantity 4, quantity 3 sends 4, and the button then disables; the tint below
                // follows the same comparison.
                IconButton(
                    onClick = { props.onQuantityChanged(props.quantity + 1) },
                    enabled = quantity < props.maxQuantity
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sg_plus),
                        contentDescription = stringResource(R.string.sgds_a11y_plus),
                        tint = if (props.quantity < props.maxQuantity) {
                            DesignSystemTheme.colors.iconPrimary
                        } else {
                            DesignSystemTheme.colors.iconDisabled
                        }
                    )
                }
            }

            // Price type rows
            props.priceTypeProps.forEach { propsItem ->
                AddOnPriceTypeQuantityView(props = propsItem)
            }

            // Save button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Save only invokes onSaveTapped and passes no quantity or selection, so the
                // caller must already hold those values from the earlier callbacks.
                Button(onClick = props.onSaveTapped) {
                    Text(text = stringResource(R.string.save))
                }
            }
        }
    }

    /**
     * Draws one price type as a bordered, tappable card with its title and a per-ticket price
     * line. Selection is read from props.selected rather than computed here, and a tap only
     * reports props.id through onSelected. Highlighting a different card therefore requires the
     * caller to rebuild the props with updated selected flags.
     */
    @Composable
    fun AddOnPriceTypeQuantityView(props: CheckoutAddOnPriceTypeQuantityProps) {
        // The card is at least 48 dp tall, and the border switches to borderPrimarySelected when
        // selected. Because clickable comes last in the chain, the whole sized card is the touch
        // target.
        Row(
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape
                )
                .sizeIn(minHeight = 48.dp)
                .border(
                    width = DesignSystemTheme.dimensions.buttonBorderWidthActive,
                    color = if (props.selected) {
                        DesignSystemTheme.colors.borderPrimarySelected
                    } else {
                        DesignSystemTheme.colors.borderPrimary
                    },
                    shape = DesignSystemTheme.shapes.buttonMedium
                )
                .clickable { props.onSelected(props.id) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                // The currency is always USD here. The formatted props.price fills the placeholder
                // of the per-ticket string resource.
                DesignSystemText(
                    text = stringResource(
                        R.string.sgds_per_ticket_w_price,
                        CurrencyFormatting.newCurrencyFormatter(0).invoke(props.price, CurrencyCode.USD)
                    ),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }
}

/**
 * Quantity 2 with maxQuantity 4 leaves both stepper buttons enabled, so the preview shows the
 * active tints above the two parking cards.
 */
@Preview
@Composable
private fun PreviewAddOnPriceTypeQuantityList() {
    SgPreview {
        CheckoutAddOnsComposables.AddOnPriceTypeQuantityList(
            props = CheckoutAddOnPriceTypeQuantityListProps.Initialized(
                title = "Pick your parking pass!",
                quantity = addOnsPriceQuantity,
                maxQuantity = 4,
                onQuantityChanged = { },
                onSaveTapped = { },
                priceTypeProps = addOnPriceTypes.toPersistentList(),
                selectedPriceTypeId = addOnPriceTypes.first().id,
            )
        )
    }
}

/**
 * Shows the first sample price type alone; it has selected = true, so the card is drawn with the
 * selected border color.
 */
@Preview
@Composable
private fun PreviewAddOnPriceTypeQuantityView() {
    SgPreview {
        CheckoutAddOnsComposables.AddOnPriceTypeQuantityView(
            props = addOnPriceTypes.first()
        )
    }
}

private const val addOnsPriceQuantity = 2

/**
 * Two sample price types with distinct ids, of which only the first is selected, so the list
 * preview shows one selected card and one unselected card.
 */
private val addOnPriceTypes = listOf(
    CheckoutAddOnPriceTypeQuantityProps(title = "General Parking", price = BigDecimal("25"), id = "1", selected = true, onSelected = { }),
    CheckoutAddOnPriceTypeQuantityProps(title = "Premium Parking", price = BigDecimal("45"), id = "2", selected = false, onSelected = { }),
)
