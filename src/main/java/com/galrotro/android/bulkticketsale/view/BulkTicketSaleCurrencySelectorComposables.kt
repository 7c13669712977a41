/*
 * Draws the bulk ticket sale currency picker in two pieces: a bottom-sheet list of currency rows
 * and a compact pill that shows the current currency. The list takes the offered currencies and
 * the selected one, and outlines the selected row with the selected border color. It reports taps
 * through onSelection and keeps no state of its own, so the caller must pass the new selection
 * back in for the highlight to move. The pill maps a currency to a flag and a label, styles itself
 * from CurrencySelectorStyle, and shows a chevron only when a click handler is given.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode

import kotlinx.collections.immutable.ImmutableList

internal object BulkTicketSaleCurrencySelectorComposables {

    @Composable
    fun CurrencySelectionBottomSheetContent(
        currencies: ImmutableList<CurrencyCode>,
        onSelection: (CurrencyCode) -> Unit,
        selectedCurrency: CurrencyCode,
    ) {
        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = stringResource(id = R.string.sg_bulk_currency),
            )

            Column(
                modifier = Modifier
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows are matched to selectedCurrency by equality, so no row is highlighted if
                // selectedCurrency is absent from the list, and duplicate entries of the selected
                // code would all be highlighted.
                currencies.forEach { currencyCode ->
                    val borderColor = when (currencyCode == selectedCurrency) {
                        true -> DesignSystemTheme.colors.borderPrimarySelected
                        false -> DesignSystemTheme.colors.borderPrimary
                    }

                    // The lambda is remembered per row so clickable gets the same instance across
                    // recompositions; it is rebuilt only when onSelection or this row's currency
                    // changes.
                    val clickAction = remember(onSelection, currencyCode) {
                        {
                            onSelection(currencyCode)
                        }
                    }

                    // Only CAD gets the Canadian flag; USD, UNSUPPORTED and any other code fall
                    // back to the US flag.
                    val iconDrawable = when (currencyCode) {
                        CurrencyCode.CAD -> R.drawable.ic_canada
                        else -> R.drawable.ic_usa
                    }

                    // Codes other than USD and CAD are labelled as the US dollar, matching the
                    // flag fallback above.
                    val currencyCodeText = when (currencyCode) {
                        CurrencyCode.USD -> stringResource(R.string.sg_bulk_currency_united_states_dollar)
                        CurrencyCode.CAD -> stringResource(R.string.sg_bulk_currency_canadian_dollar)
                        else -> stringResource(R.string.sg_bulk_currency_united_states_dollar)
                    }

                    // The border and the clip use the same card shape, and the clip comes before
                    // clickable so the ripple stays inside the rounded outline.
                    // paddingLayoutMargins comes last, so the inner padding counts as part of the
                    // tappable area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = borderColor,
                                shape = DesignSystemTheme.shapes.card
                            )
                            .clip(DesignSystemTheme.shapes.card)
                            .clickable(
                                onClick = clickAction,
                            )
                            .paddingLayoutMargins(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The flag has no content description, so screen readers skip it and rely
                        // on the text label beside it.
                        Image(
                            painter = painterResource(id = iconDrawable),
                            contentDescription = null,
                        )

                        DesignSystemText(
                            text = currencyCodeText,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun CurrencySelector(
        currencyCode: CurrencyCode,
        onClick: (() -> Unit)?,
        selectorStyle: CurrencySelectorStyle,
        modifier: Modifier,
    ) {
        val iconRes = when (currencyCode) {
            CurrencyCode.CAD -> R.drawable.ic_canada
            else -> R.drawable.ic_usa
        }

        // Unsupported currencies are displayed as USD
        val displayCode = if (currencyCode == CurrencyCode.UNSUPPORTED) {
            "USD"
        } else {
            // Every other code shows its enum constant name, for example CAD shows "CAD".
            currencyCode.name
        }

        // Primary uses a translucent white background with the alt text and icon colors, while
        // Secondary uses the secondary button background with the primary colors; iconColor only
        // tints the chevron.
        val (backColor, textColor, iconColor) = when (selectorStyle) {
            CurrencySelectorStyle.Primary -> Triple(
                DesignSystemTheme.colors.palette.whiteAlpha12,
                DesignSystemTypography.Color.PrimaryAlt,
                DesignSystemTheme.colors.iconPrimaryAlt
            )

            CurrencySelectorStyle.Secondary -> Triple(
                DesignSystemTheme.colors.backgroundButtonSecondary,
                DesignSystemTypography.Color.Primary,
                DesignSystemTheme.colors.iconPrimary
            )
        }

        // Only Secondary gets a 1.dp circular border. Both styles are then clipped to a circle, so
        // the background and ripple applied after this take the pill shape.
        val containerModifier = Modifier
            .then(
                when (selectorStyle) {
                    CurrencySelectorStyle.Primary -> Modifier
                    CurrencySelectorStyle.Secondary -> Modifier.border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = CircleShape
                    )
                }
            )
            .clip(CircleShape)

        // The caller's modifier is applied first, then border, clip, click, background and
        // padding. This order makes the background fill the clipped circle and puts the 12 by 8 dp
        // padding inside the clickable area. When onClick is null the row is still clickable, but
        // the remembered lambda does nothing.
        Row(
            modifier = modifier
                .then(
                    containerModifier
                        .clickable(onClick = remember(onClick) { { onClick?.invoke() } })
                        .background(backColor, RectangleShape)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 2.dp),
            )

            DesignSystemText(
                text = displayCode,
                style = DesignSystemTypography.Style.Text3Strong,
                color = textColor,
            )

            // The chevron appears only when onClick is non-null.
            if (onClick != null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
    }
}
