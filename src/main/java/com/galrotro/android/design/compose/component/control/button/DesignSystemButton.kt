/*
 * Renders a themed button in three sizes, two shapes and seven styles, drawing all of its
 * measurements and colours from DesignSystemTheme. DesignSystemButton picks the content padding
 * and the corner shape from the size and shape arguments, and picks a border indication spec from
 * the style. It then passes both the indication and the button layout to DesignSystemControl.
 * Every private spec builder returns five state descriptors in the same positional order, so that
 * DesignSystemBorderIndication reads each slot the same way for every style. The two public
 * extension functions map a style to a text colour and a size to a typography style.
 */
package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication.Spec.StateDescriptor
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Derives every visual choice from the enum arguments and the shared configuration. The same
 * configuration instance goes to the control, the indication and the layout, so all three react to
 * one state value.
 */
@Composable
public fun DesignSystemButton(
    modifier: Modifier = Modifier,
    size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
    style: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
    shape: DesignSystemButtonShape = DesignSystemButtonShape.Standard,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    onClick: () -> Unit,
    spec: DesignSystemButtonIconSpec? = null,
    padding: PaddingValues? = null,
    content: @Composable () -> Unit,
) {
    // Padding for Small and Large comes from theme dimensions. Medium uses fixed values, so a
    // theme change does not affect Medium buttons.
    val dimensions = DesignSystemTheme.dimensions
    // A non-null padding argument replaces the size-based padding entirely. For example, passing
    // PaddingValues(4.dp) with size Large ignores all three Large theme margins.
    val contentPadding = padding ?: when (size) {
        DesignSystemButtonSize.Small -> PaddingValues(
            horizontal = dimensions.buttonSmallHorizontalContentMargin,
            vertical = 8.dp
        )
        DesignSystemButtonSize.Medium -> PaddingValues(
            horizontal = 20.dp,
            vertical = 10.dp
        )
        DesignSystemButtonSize.Large -> PaddingValues(
            horizontal = dimensions.buttonLargeHorizontalContentMargin,
            vertical = dimensions.buttonLargeVerticalContentMargin
        )
    }

    val shapes = DesignSystemTheme.shapes

    // The size only affects Standard shapes. A Pill button uses shapes.buttonPill at every size.
    val buttonShape = when (shape) {
        DesignSystemButtonShape.Standard -> when (size) {
            DesignSystemButtonSize.Small -> shapes.buttonSmall
            DesignSystemButtonSize.Medium -> shapes.buttonMedium
            DesignSystemButtonSize.Large -> shapes.buttonLarge
        }
        DesignSystemButtonShape.Pill -> shapes.buttonPill
    }

    // Loading is the only configuration state that the layout is told about directly. Every other
    // state reaches the layout only through the configuration object.
    val isLoading = configuration.value == DesignSystemControlConfiguration.State.Loading
    // The loading description is resolved on every composition, whether the button is loading or
    // not, and is passed down as a plain string.
    val loadingText = stringResource(id = R.string.sg_loading)

    // The when covers every DesignSystemButtonStyle entry without an else branch, so adding a
    // style makes this expression fail to compile until a spec is chosen for it.
    val indicationSpec = when (style) {
        DesignSystemButtonStyle.Primary -> primaryIndicationSpec()
        DesignSystemButtonStyle.Secondary -> secondaryIndicationSpec()
        DesignSystemButtonStyle.Success -> successIndicationSpec()
        DesignSystemButtonStyle.Critical -> criticalIndicationSpec()
        DesignSystemButtonStyle.CriticalAlt -> criticalAltIndicationSpec()
        DesignSystemButtonStyle.Borderless -> borderlessIndicationSpec()
        DesignSystemButtonStyle.Transparent -> transparentIndicationSpec()
    }

    // The caller's modifier is applied to DesignSystemButtonLayout, not to DesignSystemControl.
    // The indication is built from the same buttonShape as the layout, so the border follows the
    // content's outline.
    DesignSystemControl(
        configuration = configuration,
        null,
        indication = rememberDesignSystemBorderIndication(
            configuration = configuration,
            shape = buttonShape,
            spec = indicationSpec
        ),
        content = {
            DesignSystemButtonLayout(
                configuration = configuration,
                modifier = modifier,
                onClick = onClick,
                isLoading = isLoading,
                loadingDescription = loadingText,
                shape = buttonShape,
                style = style,
                contentPadding = contentPadding,
                size = size,
                spec = spec,
                content = content
            )
        }
    )
}

/**
 * All five slots use button-primary fills. The second slot is Borderless on the disabled
 * background, and the third slot is the only one that draws a 2.dp double line.
 */
@Composable
private fun primaryIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(colors.backgroundButtonPrimary, colors.borderPrimaryHover, 1.dp),
        StateDescriptor.Borderless(colors.backgroundDisabled),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonPrimary, colors.borderPrimaryHover, colors.borderPrimaryHover),
        StateDescriptor.SingleLine(colors.backgroundButtonPrimary, colors.backgroundButtonPrimary, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundButtonPrimaryPressed, colors.backgroundButtonPrimaryHover, 1.dp),
    )
}

/**
 * Its descriptor list matches criticalAltIndicationSpec argument for argument. Those two styles
 * differ only in the text colour from toContentTextColor.
 */
@Composable
private fun secondaryIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(colors.backgroundButtonSecondaryHover, colors.borderPrimaryPressed, 1.dp),
        StateDescriptor.Borderless(colors.backgroundDisabled),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonSecondary, colors.borderPrimaryHover, colors.borderPrimaryHover),
        StateDescriptor.SingleLine(colors.backgroundButtonSecondary, colors.borderPrimary, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundButtonSecondaryHover, colors.borderPrimaryPressed, 1.dp),
    )
}

/**
 * Every slot except the third is Borderless, so the 2.dp double line is the only border this style
 * ever draws. The other slots change only the fill.
 */
@Composable
private fun borderlessIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.Borderless(colors.backgroundButtonSecondaryHover),
        StateDescriptor.Borderless(colors.backgroundButtonSecondaryHover),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonSecondary, colors.borderPrimaryHover, colors.borderPrimaryHover),
        StateDescriptor.Borderless(colors.backgroundButtonSecondary),
        StateDescriptor.Borderless(colors.backgroundButtonSecondaryHover),
    )
}

/**
 * In each SingleLine the fill and the line share one colour, so the 1.dp line blends into the
 * fill. The second slot uses the disabled background instead of dropping the border.
 */
@Composable
private fun successIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(colors.backgroundButtonSuccess, colors.backgroundButtonSuccess, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundDisabled, colors.backgroundDisabled, 1.dp),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonSuccess, colors.backgroundButtonSuccess, colors.borderPrimaryHover),
        StateDescriptor.SingleLine(colors.backgroundButtonSuccess, colors.backgroundButtonSuccess, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundButtonSuccessPressed, colors.backgroundButtonSuccessPressed, 1.dp),
    )
}

/**
 * Unlike the primary spec, the second slot keeps a 1.dp line, coloured with borderDisabled. The
 * last slot pairs the pressed fill with the hover line.
 */
@Composable
private fun criticalIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(colors.backgroundButtonCritical, colors.borderPrimaryHover, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundDisabled, colors.borderDisabled, 1.dp),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonCritical, colors.borderPrimaryHover, colors.borderPrimaryHover),
        StateDescriptor.SingleLine(colors.backgroundButtonCritical, colors.backgroundButtonCritical, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundButtonCriticalPressed, colors.backgroundButtonCriticalHover, 1.dp),
    )
}

@Composable
private fun criticalAltIndicationSpec(): DesignSystemBorderIndication.Spec {
    val colors = DesignSystemTheme.colors
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(colors.backgroundButtonSecondaryHover, colors.borderPrimaryPressed, 1.dp),
        StateDescriptor.Borderless(colors.backgroundDisabled),
        StateDescriptor.DoubleLine(2.dp, colors.backgroundButtonSecondary, colors.borderPrimaryHover, colors.borderPrimaryHover),
        StateDescriptor.SingleLine(colors.backgroundButtonSecondary, colors.borderPrimary, 1.dp),
        StateDescriptor.SingleLine(colors.backgroundButtonSecondaryHover, colors.borderPrimaryPressed, 1.dp),
    )
}

/**
 * Reads raw palette whites with alpha instead of semantic theme colours, so the fill and line tint
 * whatever lies beneath the button. The third slot draws solid white lines over a 12 percent white
 * fill.
 */
@Composable
private fun transparentIndicationSpec(): DesignSystemBorderIndication.Spec {
    val palette = DesignSystemTheme.colors.palette
    return DesignSystemBorderIndication.Spec(
        StateDescriptor.SingleLine(palette.whiteAlpha12, palette.whiteAlpha24, 1.dp),
        StateDescriptor.SingleLine(palette.whiteAlpha08, palette.whiteAlpha08, 1.dp),
        StateDescriptor.DoubleLine(2.dp, palette.whiteAlpha12, palette.white, palette.white),
        StateDescriptor.SingleLine(palette.whiteAlpha12, palette.whiteAlpha24, 1.dp),
        StateDescriptor.SingleLine(palette.whiteAlpha08, palette.whiteAlpha16, 1.dp),
    )
}

/**
 * Only Secondary and Borderless use Primary, and only CriticalAlt uses Critical. The other four
 * styles all map to PrimaryAlt.
 */
public fun DesignSystemButtonStyle.toContentTextColor(): DesignSystemTypography.Color = when (this) {
    DesignSystemButtonStyle.Primary -> DesignSystemTypography.Color.PrimaryAlt
    DesignSystemButtonStyle.Secondary,
    DesignSystemButtonStyle.Borderless -> DesignSystemTypography.Color.Primary
    DesignSystemButtonStyle.Success -> DesignSystemTypography.Color.PrimaryAlt
    DesignSystemButtonStyle.Critical -> DesignSystemTypography.Color.PrimaryAlt
    DesignSystemButtonStyle.CriticalAlt -> DesignSystemTypography.Color.Critical
    DesignSystemButtonStyle.Transparent -> DesignSystemTypography.Color.PrimaryAlt
}

/**
 * Larger buttons get lower-numbered text styles: Small uses Text4Strong and Large uses
 * Text1Strong.
 */
public fun DesignSystemButtonSize.toContentTypestyle(): DesignSystemTypography.Style = when (this) {
    DesignSystemButtonSize.Small -> DesignSystemTypography.Style.Text4Strong
    DesignSystemButtonSize.Medium -> DesignSystemTypography.Style.Text2Strong
    DesignSystemButtonSize.Large -> DesignSystemTypography.Style.Text1Strong
}
