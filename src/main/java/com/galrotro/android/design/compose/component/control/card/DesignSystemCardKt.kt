/*
 * Wraps arbitrary content in a card that draws its border through a design-system control.
 * DesignSystemCard hands one control configuration both to DesignSystemControl and to a border
 * indication, so the border follows that configuration's state. The indication takes the theme's
 * card shape and the per-state spec built by borderIndicationSpec. Inside, a Box adds click
 * handling only when onClick is given, then the padding around the content.
 */
package com.galrotro.android.design.compose.component.control.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

@Composable
public fun DesignSystemCard(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
    ),
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    onClick: (() -> Unit)? = null,
    elevation: DesignSystemCardElevation? = DesignSystemCardElevation.Standard,
    content: @Composable () -> Unit,
) {
    // The same configuration object goes to the control and to
    // rememberDesignSystemBorderIndication, so the border reflects the state that the control
    // tracks rather than a separate copy.
    DesignSystemControl(
        configuration,
        null,
        rememberDesignSystemBorderIndication(
            configuration,
            DesignSystemTheme.shapes.card,
            borderIndicationSpec()
        )
    ) {
        // Clickable is chained before padding, so the whole padded area takes taps; with onClick
        // null the plain Modifier adds no click handling.
        Box(
            modifier = modifier
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(values)
        ) {
            content()
        }
    }
}

// Border colours and widths of the card for each control state.
@Composable
private fun borderIndicationSpec(): DesignSystemBorderIndication.Spec {
    // The five descriptors are positional arguments, so reordering them swaps which state gets
    // which look; the fourth has a 0.dp width, and the DoubleLine uses 2.dp with
    // borderPrimarySelected for both of its colours.
    return DesignSystemBorderIndication.Spec(
        DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            DesignSystemTheme.colors.backgroundTertiary,
            DesignSystemTheme.colors.borderPrimarySelected,
            1.dp
        ),
        DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            DesignSystemTheme.colors.backgroundDisabled,
            DesignSystemTheme.colors.backgroundDisabled,
            1.dp
        ),
        DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
            2.dp,
            DesignSystemTheme.colors.backgroundPrimary,
            DesignSystemTheme.colors.borderPrimarySelected,
            DesignSystemTheme.colors.borderPrimarySelected
        ),
        DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            DesignSystemTheme.colors.backgroundPrimary,
            DesignSystemTheme.colors.cardBorderInactive,
            0.dp
        ),
        DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            DesignSystemTheme.colors.backgroundPrimary,
            DesignSystemTheme.colors.borderPrimary,
            1.dp
        )
    )
}
