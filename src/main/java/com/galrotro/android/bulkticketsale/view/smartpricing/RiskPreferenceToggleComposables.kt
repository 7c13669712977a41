/*
 * Renders a three-segment control for picking a bulk smart-pricing risk preference (LOW, MEDIUM,
 * HIGH). RiskPreferenceToggle pairs each enum value with a segment whose content is drawn by
 * RiskPreferenceOption, hands those segments to DesignSystemSegmentedControl, and turns the tapped
 * index back into an enum value for setActivePreference. The caller owns the selection: the toggle
 * only reads activePreference and reports taps, so the highlight moves only once the caller passes
 * back the new value.
 */
package com.galrotro.android.bulkticketsale.view.smartpricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemSegmentedControl
import com.galrotro.android.design.compose.component.control.SegmentedControlItem
import com.galrotro.android.design.compose.component.control.SegmentedControlOption
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference

/**
 * Stateless holder for the two composables; nothing here keeps state between calls.
 */
object RiskPreferenceToggleComposables {
    @Composable
    fun RiskPreferenceOption(
        label: String,
        icon: Painter,
        isSelected: Boolean,
    ) {
        // Draws one segment as a small icon stacked above a single-line label, centred
        // horizontally; isSelected drives both the icon tint and the text colour, so selected and
        // unselected segments differ only in colour, not in layout.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin,
                    vertical = 10.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No content description on the icon, because each segment's SegmentedControlOption
            // sets its own contentDescription to the same string as the label.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = when (isSelected) {
                    true -> DesignSystemTheme.colors.iconPrimary
                    false -> DesignSystemTheme.colors.iconSecondary
                }
            )

            DesignSystemText(
                text = label,
                style = DesignSystemTypography.Style.Text5Strong,
                color = when (isSelected) {
                    true -> DesignSystemTypography.Color.Primary
                    false -> DesignSystemTypography.Color.Secondary
                },
                maxLines = 1,
            )
        }
    }

    /**
     * Stateless toggle: activePreference decides which segment is highlighted, and
     * setActivePreference is called with the enum value of the tapped segment.
     */
    @Composable
    fun RiskPreferenceToggle(
        modifier: Modifier,
        activePreference: BulkSmartPricingRiskPreference,
        setActivePreference: (BulkSmartPricingRiskPreference) -> Unit,
    ) {
        // The order of this list is the index mapping used on both sides: index 0 is LOW, 1 is
        // MEDIUM, 2 is HIGH. Options passed to the control and the index lookup in
        // onOptionSelected both read this same list, so reordering or adding an entry keeps them
        // aligned. Each isSelected check compares against activePreference directly, not against
        // the control's selectedIndex.
        val items = listOf(
            SegmentedControlItem(
                value = BulkSmartPricingRiskPreference.LOW,
                option = SegmentedControlOption(
                    content = {
                        RiskPreferenceOption(
                            label = stringResource(id = R.string.bulk_sell_fast_content_description),
                            icon = painterResource(id = R.drawable.ic_smart_instant),
                            isSelected = activePreference == BulkSmartPricingRiskPreference.LOW,
                        )
                    },
                    contentDescription = stringResource(id = R.string.bulk_sell_fast_content_description),
                ),
            ),
            SegmentedControlItem(
                value = BulkSmartPricingRiskPreference.MEDIUM,
                option = SegmentedControlOption(
                    content = {
                        RiskPreferenceOption(
                            label = stringResource(id = R.string.bulk_balanced_content_description),
                            icon = painterResource(id = R.drawable.ic_smart_balanced),
                            isSelected = activePreference == BulkSmartPricingRiskPreference.MEDIUM,
                        )
                    },
                    contentDescription = stringResource(id = R.string.bulk_balanced_content_description),
                ),
            ),
            SegmentedControlItem(
                value = BulkSmartPricingRiskPreference.HIGH,
                option = SegmentedControlOption(
                    content = {
                        RiskPreferenceOption(
                            label = stringResource(id = R.string.bulk_sell_big_content_description),
                            icon = painterResource(id = R.drawable.ic_smart_piggybank),
                            isSelected = activePreference == BulkSmartPricingRiskPreference.HIGH,
                        )
                    },
                    contentDescription = stringResource(id = R.string.bulk_sell_big_content_description),
                ),
            ),
        )

        // Tapping the third segment yields index 2, so items[2].value gives HIGH. selectedIndex is
        // found the same way in reverse; for MEDIUM it is 1, and indexOfFirst gives -1 if
        // activePreference matches none of the three items.
        DesignSystemSegmentedControl(
            options = ArrayList(items.map { it.option }),
            onOptionSelected = remember(setActivePreference, items) {
                { index: Int -> setActivePreference(items[index].value!!) }
            },
            modifier = modifier,
            selectedIndex = items.indexOfFirst { it.value == activePreference },
        )
    }
}
