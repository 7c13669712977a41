/*
 * Draws a two-segment toggle between static and smart pricing, with a tooltip popup above it.
 * PricingModeToggle builds the segment list and maps the current type to a selected index. A tap
 * either goes to onTypeChanged or, when smart pricing is unavailable, sets the unavailable message
 * instead. One tooltipText state is shared by three things: the delayed defaulted-settings
 * message, the unavailable message and the popup's dismissal. Whichever of the two messages was
 * set last is the one shown. SmartPricingContent draws the smart segment's label as a badge when
 * that segment is selected, and as a muted icon and text otherwise.
 */
package com.galrotro.android.bulkticketsale.view.smartpricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemSegmentedControl
import com.galrotro.android.design.compose.component.control.SegmentedControlItem
import com.galrotro.android.design.compose.component.control.SegmentedControlOption
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.paymentmethodsui.TooltipAbovePositionProvider
import kotlinx.coroutines.delay

internal object PricingModeToggleComposables {

    @Composable
    fun PricingModeToggle(
        modifier: Modifier,
        type: PricingStrategyType,
        onTypeChanged: (PricingStrategyType) -> Unit,
        modifierFactory: (Modifier.(Modifier) -> Modifier)?,
        smartPricingEnabled: Boolean,
        defaultedSmartPricingTooltip: String?,
        isLoading: Boolean,
        onDefaultedTooltipShown: () -> Unit,
        configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    ) {
        val smartPricingUnavailableTooltip = stringResource(R.string.bulk_smart_pricing_unavailable_tooltip)
        // A null value means no popup is shown. The value is remembered across recompositions, so
        // a shown tooltip stays until it is dismissed or replaced.
        var tooltipText by remember { mutableStateOf<String?>(null) }

        // Show tooltip after 100ms delay for defaulted settings
        LaunchedEffect(defaultedSmartPricingTooltip, isLoading) {
            // The effect restarts whenever the message or isLoading changes. A message that
            // arrives while loading waits until isLoading turns false, and then the rerun shows
            // it. If either key changes during the delay, the coroutine is cancelled and the
            // pending message is not shown.
            defaultedSmartPricingTooltip?.let { tooltipMessage ->
                if (!isLoading) {
                    delay(100)
                    tooltipText = tooltipMessage
                    // This is called only after the text is set. If the caller then clears
                    // defaultedSmartPricingTooltip, the effect reruns with null and does nothing,
                    // so the popup stays open.
                    onDefaultedTooltipShown()
                }
            }
        }

        // List order sets the segment indices used by both selectedIndex and onOptionSelected:
        // STATIC is 0 and SMART_PRICING is 1. The static segment has empty content and only an
        // accessibility description.
        val items = listOf(
            SegmentedControlItem(
                value = PricingStrategyType.STATIC,
                option = SegmentedControlOption(
                    content = {},
                    contentDescription = stringResource(R.string.bulk_manual_pricing_content_description)
                )
            ),
            SegmentedControlItem(
                value = PricingStrategyType.SMART_PRICING,
                option = SegmentedControlOption(
                    content = {
                        SmartPricingContent(type == PricingStrategyType.SMART_PRICING)
                    },
                    contentDescription = stringResource(R.string.bulk_smart_pricing_content_description)
                )
            ),
        )

        // For example, STATIC gives 0 and SMART_PRICING gives 1. Any type missing from the list
        // gives -1, which falls back to 0, so the static segment shows as selected.
        val selectedIndex = items
            .indexOfFirst { it.value == type }
            .takeIf { it >= 0 }
            ?: 0

        Box {
            DesignSystemSegmentedControl(
                options = ArrayList(items.map { it.option }),
                onOptionSelected = { index ->
                    val selected = items[index].value!!
                    // Smart pricing can't be picked while unavailable; explain why instead
                    if (selected == PricingStrategyType.SMART_PRICING && !smartPricingEnabled) {
                        // The choice is not passed to onTypeChanged here, so type and
                        // selectedIndex stay on the previous segment and only the explanation
                        // appears.
                        tooltipText = smartPricingUnavailableTooltip
                    } else {
                        onTypeChanged(selected)
                    }
                },
                modifier = modifier.ifTrue(modifierFactory != null) {
                    // Runs only when the factory is non-null. It gets the passed modifier as
                    // receiver and a plain Modifier as argument.
                    modifierFactory!!.invoke(this, Modifier)
                },
                selectedIndex = selectedIndex,
                configuration = configuration,
                padding = 2.dp,
            )

            // The tooltip shows above the toggle until a tap outside it dismisses it.
            tooltipText?.let { text ->
                Popup(popupPositionProvider = TooltipAbovePositionProvider, onDismissRequest = { tooltipText = null }) {
                    // Text style and colour come from the design system, and a tooltip-shaped
                    // background with 12 by 8 dp padding forms the bubble.
                    DesignSystemText(
                        text = text,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier
                            .background(color = DesignSystemTheme.colors.backgroundTooltip, shape = DesignSystemTheme.shapes.tooltip)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun SmartPricingContent(smartPricingEnabled: Boolean) {
        // The flag passed in is whether the smart segment is currently selected, not whether smart
        // pricing is available.
        if (smartPricingEnabled) {
            SmartPricingBadgeComposables.SmartPricingBadge(
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = DesignSystemTheme.dimensions.segmentedControlVerticalTextPadding,
                ),
                iconSize = 16.dp,
                textStyle = DesignSystemTypography.Style.Text4Strong,
                spacing = 6.dp,
            )
        } else {
            Row(
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = DesignSystemTheme.dimensions.segmentedControlVerticalTextPadding,
                ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The description is null because the segment already carries its own content
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_smart_pricing),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconSecondary,
                    modifier = Modifier.size(16.dp),
                )
                DesignSystemText(
                    text = stringResource(R.string.bulk_smart),
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
