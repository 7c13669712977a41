/*
 * Draws the bottom strip of a sell-activity listing card, with one composable for each status:
 * listing pending, active with actions, total still calculating, payout status, and fulfillment
 * required. The caller picks which one to show, and each renders on its own. All of them use the
 * same outer frame: a full-width row padded 20dp horizontally and by the theme's content vertical
 * margin. The pending, active and calculating strips paint the secondary background, the
 * fulfillment strip paints the warning background, and the payout strip paints none. Money is
 * formatted by a formatter built from the currency code and read through its value. Each section
 * handles a null amount in its own way.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.valentinilk.shimmer.shimmer
import java.math.BigDecimal

/**
 * Contains ui components that will be used by the bottom row / status section of the active sale card
 */
internal object SellActivityListingCardBottomSectionComposables {
    /**
     * Puts a spinner and the pending label on the left and the "total if sold" column on the
     * right. SpaceBetween pushes the two groups to opposite edges of the strip.
     */
    @Composable
    internal fun PendingSpinnerSection(
        total: BigDecimal?,
        currency: Currency,
    ) {
        val formatter = decimalCurrencyFormatter(currency.code).value
        // A null total stays null here, and that hides the whole right column below, label
        // included.
        val formattedTotal = total?.let { formatter(it) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the disabled spinner style at a fixed 20dp, so the spinner sits level with
                // the single line of Text3 beside it.
                DesignSystemCircularProgressIndicator(
                    style = DesignSystemCircularProgressIndicatorStyle.Disabled,
                    modifier = Modifier.size(20.dp),
                )

                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_list_status_listing_pending),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }

            // The label and the amount appear together or not at all. A listing with no total
            // shows only the spinner and the pending text.
            if (formattedTotal != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    DesignSystemText(
                        text = stringResource(id = R.string.sell_activity_list_label_total_if_sold),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                    DesignSystemText(
                        text = formattedTotal,
                        style = DesignSystemTypography.Style.Text2Strong,
                    )
                }
            }
        }
    }

    /**
     * Shows Edit and Share buttons on the left and the total on the right. The two callbacks are
     * passed straight to the buttons' onClick.
     */
    @Composable
    internal fun ActiveActionsSection(
        total: BigDecimal?,
        currency: Currency,
        onEdit: () -> Unit,
        onShare: () -> Unit,
    ) {
        val formatter = decimalCurrencyFormatter(currency.code).value
        // Unlike the pending strip, a null total becomes an empty string. The "total if sold"
        // label therefore always renders, with a blank line under it when the amount is missing.
        val formattedTotal = total?.let { formatter(it) } ?: ""
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two buttons are spaced 12dp apart and top-aligned with each other, while the
            // outer row centres this group against the total column.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                DesignSystemTextButton(
                    text = stringResource(id = R.string.sell_activity_list_action_edit),
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    onClick = onEdit,
                )

                DesignSystemTextButton(
                    text = stringResource(id = R.string.sell_activity_list_action_share),
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    onClick = onShare,
                )
            }

            // The outer row uses Arrangement.Start, so this weighted spacer takes all remaining
            // width and pushes the total column to the right edge. Without it, the column would
            // sit right after the buttons.
            Spacer(Modifier.weight(1f))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_list_label_total_if_sold),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )

                DesignSystemText(
                    text = formattedTotal,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
            }
        }
    }

    /**
     * Uses the same layout as the active strip, but Share is disabled and a shimmer placeholder
     * stands in for the amount. That is why no total or currency is taken.
     */
    @Composable
    internal fun CalculatingSection(
        onEdit: () -> Unit,
        onShare: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                DesignSystemTextButton(
                    text = stringResource(id = R.string.sell_activity_list_action_edit),
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    onClick = onEdit,
                )

                // Only Share is disabled, through a remembered control configuration. Edit stays
                // usable, and onShare is still passed to the button.
                DesignSystemTextButton(
                    text = stringResource(id = R.string.sell_activity_list_action_share),
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    onClick = onShare,
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = false),
                )
            }

            Spacer(Modifier.weight(1f))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_list_label_total_if_sold),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )

                // Fills the amount slot under the label, so the column keeps roughly the height of
                // the active strip while the total is calculated.
                ShimmerBox()
            }
        }
    }

    /**
     * Draws no background of its own, unlike the other strips, so the card shows through. The
     * status picks the left-hand text, and the amount shows on the right when one is present.
     */
    @Composable
    internal fun PayoutStatusSection(
        payoutStatus: BottomState,
        payoutAmount: BigDecimal?,
        currency: Currency,
    ) {
        val formatter = decimalCurrencyFormatter(currency.code).value
        val formattedPayoutAmount = payoutAmount?.let { formatter(it) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f, fill = false) the text column may shrink to leave room for the
            // amount but never stretches wider than its content. Long status text wraps instead of
            // pushing the amount off the row.
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only PAYOUT_PENDING and PAYOUT_SENT render text. Any other BottomState leaves
                // this column empty, and the amount, if present, stays at the right edge under
                // SpaceBetween.
                when (payoutStatus) {
                    BottomState.PAYOUT_PENDING -> {
                        DesignSystemText(
                            text = stringResource(id = R.string.sell_activity_list_status_payout_pending_title),
                            style = DesignSystemTypography.Style.Text3Strong,
                        )

                        DesignSystemText(
                            text = stringResource(id = R.string.sell_activity_list_status_payout_pending_description),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }

                    // The sent state shows only a title, with no description line, unlike the
                    // pending state above.
                    BottomState.PAYOUT_SENT -> {
                        DesignSystemText(
                            text = stringResource(id = R.string.sell_activity_list_status_payout_sent_title),
                            style = DesignSystemTypography.Style.Text3Strong,
                        )
                    }

                    else -> {
                        // No-op
                    }
                }
            }

            // A null payout amount omits the amount text, leaving just the status column.
            if (formattedPayoutAmount != null) {
                DesignSystemText(
                    text = formattedPayoutAmount,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
            }
        }
    }

    /**
     * Draws a warning-coloured strip with a title, a description and a trailing chevron. It takes
     * no parameters, so the text is fixed by the string resources.
     */
    @Composable
    internal fun FulfillmentRequiredSection() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignSystemTheme.colors.backgroundWarning)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Here weight(1f) fills, so the text column takes every bit of width left by the 24dp
            // icon. That keeps the chevron pinned to the right edge whatever the text length.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_list_status_fulfillment_required_title),
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.Warning,
                )

                DesignSystemText(
                    text = stringResource(id = R.string.sell_activity_list_status_fulfillment_required_description),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Warning,
                )
            }

            // A null contentDescription marks the chevron as decorative for accessibility
            // services. The title and description text carry the meaning.
            Icon(
                painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconWarning,
                modifier = Modifier.size(24.dp),
            )
        }
    }

    /**
     * Draws a 64×20dp rounded placeholder used by CalculatingSection in place of a formatted
     * amount. The clip is applied before shimmer and background, so both the animated effect and
     * the tertiary icon colour stay inside the small-button shape rather than filling a sharp
     * rectangle.
     */
    @Composable
    internal fun ShimmerBox() {
        Box(
            modifier = Modifier
                .size(width = 64.dp, height = 20.dp)
                .clip(DesignSystemTheme.shapes.buttonSmall)
                .shimmer()
                .background(color = DesignSystemTheme.colors.iconTertiary),
        )
    }
}
