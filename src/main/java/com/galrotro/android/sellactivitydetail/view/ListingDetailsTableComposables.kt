/*
 * Renders a listing details section in Jetpack Compose as a heading followed by one row per entry
 * in the table props. ListingDetailsTable walks the row list and hands each entry to
 * ListingDetailRow. That row puts the label and an optional tooltip trigger on the left. On the
 * right it draws a value chosen by the row's props subtype: plain text, quantity with price, smart
 * pricing state, or wrapping perk pills. The nullable onTooltipClick callback passes unchanged
 * from the table to every row. Nothing is remembered between recompositions, so the output depends
 * only on the props given.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailsTableProps
import com.galrotro.android.sellactivitydetail.presentation.props.PerkPillProps
import com.galrotro.android.sellactivitydetail.presentation.props.SmartPricingValue
import com.valentinilk.shimmer.shimmer

/**
 * Groups the table composables under one object, so callers reach them as
 * ListingDetailsTableComposables.ListingDetailsTable and so on.
 */
object ListingDetailsTableComposables {

    /**
     * Top-level entry point that draws the heading, a small vertical gap, then the rows stacked
     * top to bottom and aligned to the start.
     */
    @Composable
    fun ListingDetailsTable(
        props: ListingDetailsTableProps,
        modifier: Modifier = Modifier,
        onTooltipClick: ((label: String, tooltipText: String) -> Unit)?,
    ) {
        // Read once so the iteration and the lastIndex check below work on the same list.
        val rows = props.rows

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.sell_activity_detail_listing_details),
                style = DesignSystemTypography.Style.Text2Strong,
            )

            DesignSystemSpacer(spacing = Spacing.Vertical.Small)

            // The inner Column keeps the rows and their gaps together as one block under the
            // heading spacer.
            Column {
                rows.forEachIndexed { index, rowProps ->
                    ListingDetailRow(
                        props = rowProps,
                        onTooltipClick = onTooltipClick,
                    )

                    // Adds a gap only between rows, never after the last. With three rows, indices
                    // 0 and 1 get a spacer and index 2 does not. An empty list leaves just the
                    // heading and its spacer.
                    if (index < rows.lastIndex) {
                        DesignSystemSpacer(spacing = Spacing.Vertical.Medium)
                    }
                }
            }
        }
    }


    /**
     * A single row of the listing details table: a label with an optional tooltip and its value
     */
    @Composable
    internal fun ListingDetailRow(
        props: ListingDetailRowProps,
        onTooltipClick: ((label: String, tooltipText: String) -> Unit)?,
        modifier: Modifier = Modifier,
    ) {
        // SpaceBetween pushes the label group to the start edge and the value to the end edge. Top
        // alignment keeps a multi-line value, such as wrapped perk pills, level with the top of
        // the label.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Label container with optional tooltip icon
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = props.label,
                    style = when {
                        // Label emphasis applies only to SimpleText rows; every other subtype
                        // always uses the plain Text4 style.
                        props is ListingDetailRowProps.SimpleText && props.isLabelEmphasized -> DesignSystemTypography.Style.Text4Strong
                        else -> DesignSystemTypography.Style.Text4
                    },
                    color = DesignSystemTypography.Color.Secondary,
                )

                // A local val lets the null check below smart-cast the tooltip text to a non-null
                // String inside the onClick lambda.
                val tooltipText = props.tooltipText

                // Only show tooltip icon if tooltipText is provided
                if (tooltipText != null) {
                    // Separates the label from the tooltip trigger by 4dp only when a trigger is
                    // shown, so rows without a tooltip have no trailing gap.
                    Spacer(modifier = Modifier.width(4.dp))

                    // Clicking reports both the row label and its tooltip text. When
                    // onTooltipClick is null the click does nothing.
                    IconButton(
                        onClick = {
                            onTooltipClick?.invoke(props.label, tooltipText)
                        },
                        modifier = Modifier.size(18.dp),
                        content = {},
                    )
                }
            }

            // Keeps a horizontal gap between the label group and the value, so they never touch
            // when the row is full.
            DesignSystemSpacer(spacing = Spacing.Horizontal)

            // Picks the right-hand value layout from the props subtype; each branch below is a
            // separate layout.
            when (props) {
                is ListingDetailRowProps.SimpleText -> {
                    DesignSystemText(
                        text = props.value,
                        style = when {
                            props.isValueEmphasized -> DesignSystemTypography.Style.Text4Strong
                            else -> DesignSystemTypography.Style.Text4
                        },
                        color = when {
                            props.isDisabled -> DesignSystemTypography.Color.Tertiary
                            else -> DesignSystemTypography.Color.Primary
                        },
                        textAlign = TextAlign.End,
                    )
                }

                is ListingDetailRowProps.PriceWithQuantity -> {
                    // Copied to a local so the non-null branch can smart-cast it and pass it
                    // straight to append.
                    val pricePerTicket = props.pricePerTicket
                    // Branch order matters. The hidden check comes first, so a hidden row shows
                    // the placeholder even when a price is present. A row that is not hidden and
                    // has a null price falls through to the shimmer loading layout.
                    when {
                        props.isObfuscated -> {
                            // Placeholder block in place of the hidden price
                            Box(
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .size(width = 72.dp, height = 16.dp)
                                    .background(
                                        color = DesignSystemTheme.colors.palette.blackAlpha08,
                                        shape = DesignSystemTheme.shapes.listItem,
                                    ),
                            )
                        }

                        // Quantity and price share one annotated text, so they wrap and end-align
                        // as a single string.
                        pricePerTicket != null -> {
                            // Show actual price
                            DesignSystemText(
                                text = buildDesignSystemAnnotatedText(
                                    typestyle = DesignSystemTypography.Style.Text4,
                                ) {
                                    color(DesignSystemTheme.colors.textTertiary) {
                                        // Only the quantity and the separator get the tertiary
                                        // colour; the price appended after them keeps the Text4
                                        // default colour. For quantity 2, the text is "2", then
                                        // the separator resource, then the price.
                                        props.quantity.toString() + stringResource(
                                            id = R.string.sell_activity_detail_quantity_separator,
                                        )
                                    }

                                    // Plain append, so the price string is shown exactly as given
                                    // in the props, with no formatting here.
                                    append(pricePerTicket)
                                },
                                textAlign = TextAlign.End,
                            )
                        }

                        else -> {
                            // Loading layout shows the real quantity at once, followed by a
                            // shimmering block where the price will go.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Show quantity only with loading state for price
                                DesignSystemText(
                                    text = props.quantity.toString() + stringResource(
                                        R.string.sell_activity_detail_quantity_separator,
                                    ),
                                    style = DesignSystemTypography.Style.Text4,
                                    color = DesignSystemTypography.Color.Tertiary,
                                )

                                // A 48×16dp shimmering block with 4dp rounded corners. It differs
                                // from the hidden-price placeholder, which is a static 72×16dp
                                // block.
                                Box(
                                    modifier = Modifier
                                        .shimmer()
                                        .size(width = 48.dp, height = 16.dp)
                                        .background(
                                            DesignSystemTheme.colors.backgroundTertiary,
                                            RoundedCornerShape(4.dp),
                                        ),
                                )
                            }
                        }
                    }
                }

                is ListingDetailRowProps.SmartPricing -> {
                    // Smart pricing state
                    SmartPricingValueDisplay(value = props.value)
                }

                is ListingDetailRowProps.Perks -> {
                    // FlowRow wraps pills onto new lines when they exceed the available width.
                    // Alignment.End keeps each line flush right, with 4dp gaps between pills and
                    // between lines.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Pills keep the list order; an empty perks list yields an empty FlowRow
                        // with no height from content.
                        props.perks.forEach { perk ->
                            PerkPill(
                                props = perk,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one perk as a rounded pill with an optional icon followed by its text.
     */
    @Composable
    fun PerkPill(
        props: PerkPillProps,
        modifier: Modifier = Modifier,
    ) {
        // Background comes before padding in the chain, so the 6dp rounded fill also covers the
        // 8dp by 4dp padding around the content.
        Row(
            modifier = modifier
                .background(
                    DesignSystemTheme.colors.backgroundTertiary,
                    RoundedCornerShape(6.dp),
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only when iconUrl is non-null, at 16dp with no content
            // description; spacedBy then puts 4dp between it and the text.
            props.iconUrl?.let {
                SgImage(
                    url = it,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }

            // The text always follows, so a pill with no icon shows only its text inside the same
            // padding.
            DesignSystemText(
                text = props.text,
                style = DesignSystemTypography.Style.Text5,
            )
        }
    }

    /**
     * Displays the smart pricing state of a listing.
     */
    @Composable
    internal fun SmartPricingValueDisplay(
        value: SmartPricingValue?,
        modifier: Modifier = Modifier,
    ) {
        // The parameter type accepts null, but the null branch below throws. Callers must always
        // pass an On or Off value.
        when (value) {
            is SmartPricingValue.On -> {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                }
            }

            is SmartPricingValue.Off -> {
                // The Off state shows a fixed string resource in tertiary colour, end-aligned to
                // match the other value cells.
                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_detail_smart_pricing_off),
                    style = DesignSystemTypography.Style.Text4,
                    modifier = modifier,
                    color = DesignSystemTypography.Color.Tertiary,
                    textAlign = TextAlign.End,
                )
            }

            // A null value throws NoWhenBranchMatchedException during composition rather than
            // drawing nothing.
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
