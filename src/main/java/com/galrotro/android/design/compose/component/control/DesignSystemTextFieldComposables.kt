/*
 * Builds the design system's single-line text field as two public overloads: one edits a
 * TextFieldState, the other a TextFieldValue with a change callback. Both hand a BasicTextField to
 * a shared frame that draws the bordered box, the floating label and optional icons. The frame
 * decides whether the label is raised from the configuration state, whether text is present and a
 * caller flag. It animates a progress value from 0 to 1 that grows the spacer above the label
 * while the label switches to the smaller helper style. A tap anywhere on the frame requests focus
 * through one FocusRequester, and focus changes are fed back into configuration; border looks per
 * state come from designSystemTextFieldBorderIndicationSpec, with an error color overriding them
 * when isError is set.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.toThemeColor
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Renders helper-style text; color may be null, and is then passed unchanged to DesignSystemText.
 */
@Composable
fun DesignSystemHelperText(
    text: String,
    modifier: Modifier = Modifier,
    color: DesignSystemTypography.Color? = DesignSystemTypography.Color.Secondary,
) {

    // Keying the crossfade on the text and color pair starts a fade when either one changes, and
    // destructuring inside the lambda lets the outgoing frame keep its old text and color instead
    // of showing the new values twice.
    Crossfade(
        targetState = text to color,
        modifier = modifier,
        label = "design_system_helper_text_crossfade",
    ) { (text, color) ->
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Helper,
            color = color,
        )
    }
}

/**
 * State-based overload: the caller owns editing through TextFieldState and can filter input and
 * reshape what is displayed with the two transformations. This overload never passes read-only
 * mode, icons, a content type or a kept-expanded label, and modifier has no default, so callers
 * must supply it.
 */
@Composable
fun DesignSystemTextField(
    state: TextFieldState,
    label: String,
    modifier: Modifier,
    options: KeyboardOptions,
    keyboardActionHandler: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation?,
    outputTransformation: OutputTransformation?,
    isError: Boolean = false,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    requester: FocusRequester = remember { FocusRequester() },
) {
    // hasText is read from state.text on each recomposition, so the label stays raised as soon as
    // the state holds any character; SingleLine limits match the fixed one-line column height
    // computed in the shared frame.
    CommonDesignSystemTextFieldImpl(
        label = label,
        modifier = modifier,
        type = null,
        isError = isError,
        keepLabelExpanded = false,
        readOnly = false,
        configuration = configuration,
        requester = requester,
        leadingIcon = null,
        trailingIcon = null,
        hasText = state.text.isNotEmpty(),
        content = { contentModifier, enabled ->
            BasicTextField(
                state = state,
                modifier = contentModifier,
                enabled = enabled,
                readOnly = false,
                textStyle = DesignSystemTheme.typography.text2.textStyle,
                keyboardOptions = options,
                onKeyboardAction = keyboardActionHandler,
                lineLimits = TextFieldLineLimits.SingleLine,
                inputTransformation = inputTransformation,
                outputTransformation = outputTransformation,
            )
        },
    )
}

/**
 * Value-based overload: the caller holds the TextFieldValue and must feed each onValueChange
 * result back in, or typing has no visible effect. Unlike the state overload, it supports
 * read-only mode, icons, a content type for semantics and a permanently raised label.
 */
@Composable
fun DesignSystemTextField(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    type: ContentType? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    keepLabelExpanded: Boolean = false,
    readOnly: Boolean = false,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    requester: FocusRequester = remember { FocusRequester() },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // hasText checks the annotated text of value, so an empty string leaves the label down unless
    // the Active state or keepLabelExpanded raises it; readOnly reaches both the frame, where it
    // disables tap-to-focus and drives the lock icon, and BasicTextField.
    CommonDesignSystemTextFieldImpl(
        label = label,
        modifier = modifier,
        type = type,
        isError = isError,
        keepLabelExpanded = keepLabelExpanded,
        readOnly = readOnly,
        configuration = configuration,
        requester = requester,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        hasText = value.annotatedString.isNotEmpty(),
        content = { contentModifier, enabled ->
            BasicTextField(
                textStyle = DesignSystemTheme.typography.text2.textStyle,
                readOnly = readOnly,
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                modifier = contentModifier,
            )
        },
    )
}

/**
 * Shared frame for both overloads. content receives the modifier it must put on its text field
 * (test tag, focus requester, full width, optional content type) and the enabled flag read from
 * configuration, and it must apply both so that focus and semantics line up with the frame.
 */
@Composable
fun CommonDesignSystemTextFieldImpl(
    label: String,
    modifier: Modifier,
    type: ContentType?,
    isError: Boolean,
    keepLabelExpanded: Boolean,
    readOnly: Boolean,
    configuration: DesignSystemControlConfiguration,
    requester: FocusRequester,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    hasText: Boolean,
    content: @Composable (modifier: Modifier, enabled: Boolean) -> Unit,
) {
    val borderCritical = DesignSystemTheme.colors.borderCritical
    // errorColor is null unless isError is true; it is recomputed only when isError changes and is
    // passed as the color of the border indication.
    val errorColor = remember(isError) { if (isError) borderCritical else null }

    // The border indication is built from the same configuration as the control, with the medium
    // Material shape and this file's per-state spec.
    DesignSystemControl(
        configuration = configuration,
        indication = rememberDesignSystemBorderIndication(
            configuration = configuration,
            shape = MaterialTheme.shapes.medium,
            spec = designSystemTextFieldBorderIndicationSpec(),
            color = errorColor,
        ),
    ) {
        // Dedicated interaction source for the tap-to-focus clickable, remembered so it survives
        // recomposition.
        val focusInteractionSource = remember { MutableInteractionSource() }
        val isEnabled = configuration.isEnabled

        // A click anywhere in the box asks the requester for focus, but the click is off while the
        // control is disabled or read-only, so in read-only mode tapping the frame does not move
        // focus. The same requester is attached here and on the inner text field modifier, and
        // each focus change is passed to configuration.setFocused. IntrinsicSize.Max sizes the box
        // to its content's maximum intrinsic width, and propagateMinConstraints hands the box's
        // minimum size on to the row.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = focusInteractionSource,
                    indication = LocalIndication.current,
                    enabled = isEnabled && !readOnly,
                    onClick = { requester.requestFocus() },
                )
                .focusRequester(requester)
                .onFocusChanged { focusState ->
                    configuration.setFocused(focusState.isFocused)
                }
                .width(IntrinsicSize.Max),
            contentAlignment = Alignment.CenterStart,
            propagateMinConstraints = true,
        ) {
            // The label floats up whenever the control is Active, already holds text or the caller
            // keeps it expanded, so a filled field never drops the label back over its content.
            val expanded = configuration.value == DesignSystemControlConfiguration.State.Active || hasText || keepLabelExpanded

            // Runs from 0 when collapsed to 1 when expanded, and the spacer height below follows
            // it frame by frame.
            val animationProgress by animateFloatAsState(
                targetValue = if (expanded) 1f else 0f,
                label = "design_system_text_field_expansion_progress"
            )

            val collapsedSpacerHeight = DesignSystemTheme.dimensions.palette.two
            val expandedSpacerHeight = 8.dp

            // Example: halfway through the animation, with progress at 0.5, the spacer sits midway
            // between the two heights; if palette.two were 4.dp, it would be 4 + (8 − 4) × 0.5 =
            // 6.dp.
            val spacerHeight = lerp(
                start = collapsedSpacerHeight,
                stop = expandedSpacerHeight,
                fraction = animationProgress,
            )

            val density = LocalDensity.current

            // Line heights are converted from sp to dp using the current density and font scale,
            // so the column height follows the user's font size setting.
            val lineHeightText2 = density.run { DesignSystemTheme.typography.text2.textStyle.lineHeight.toDp() }
            val lineHeightHelper = density.run { DesignSystemTheme.typography.helper.textStyle.lineHeight.toDp() }

            // The column fits one line of body text and one line of helper text, plus palette.two.
            // With a 20 sp body line, a 16 sp helper line and font scale 1, that is 36.dp plus
            // palette.two, and it stays the same whether the label is raised or not.
            val pixelPerfectHeight = lineHeightText2 + lineHeightHelper
            val height = pixelPerfectHeight + DesignSystemTheme.dimensions.palette.two

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading icon sits before the padded column, outside its 16.dp inset.
                leadingIcon?.invoke()

                // The weight with fill gives the column all the width left after the icons, and
                // the fixed height keeps the field the same size while the label moves; Top
                // arrangement stacks the spacer, label and text from the top edge.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(height)
                        .weight(1f, fill = true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Only this spacer's height animates; as it changes, the label and the text
                    // field move vertically inside the fixed-height column.
                    Spacer(modifier = Modifier.height(spacerHeight))

                    // The label's fourth argument is filled from readOnly here.
                    DesignSystemTextFieldLabel(label, isEnabled, expanded, readOnly)

                    // The text field modifier starts from the body style's typography modifier,
                    // then adds the test tag, the same focus requester as the box and full width.
                    content(
                        DesignSystemTheme.typography.text2.modifier
                            .testTag("design_system_text_field")
                            .focusRequester(requester)
                            .fillMaxWidth()
                            .ifNotNull(type) {
                                // Content-type semantics are added only when type is non-null,
                                // which the state overload never supplies.
                                semantics {
                                    contentType = it
                                }
                            },
                        isEnabled,
                    )
                }

                // The trailing icon follows the column, also outside its inset.
                trailingIcon?.invoke()
            }
        }
    }
}

/**
 * Focus draws a 3.dp double line in the selected color. Active and pressed use a 2.dp single line,
 * and disabled and inactive use 1.dp.
 */
@Composable
fun designSystemTextFieldBorderIndicationSpec() = DesignSystemBorderIndication.Spec(
    active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
        background = DesignSystemTheme.colors.backgroundTertiary,
        color = DesignSystemTheme.colors.borderPrimarySelected,
        width = 2.dp,
    ),

    disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
        background = DesignSystemTheme.colors.backgroundDisabled,
        color = DesignSystemTheme.colors.borderPrimary,
        width = 1.dp,
    ),

    focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
        3.dp,
        DesignSystemTheme.colors.backgroundPrimary,
        DesignSystemTheme.colors.borderPrimarySelected,
        DesignSystemTheme.colors.borderPrimarySelected,
    ),

    inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
        background = DesignSystemTheme.colors.backgroundPrimary,
        color = DesignSystemTheme.colors.borderPrimary,
        width = 1.dp,
    ),

    pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
        background = DesignSystemTheme.colors.backgroundTertiary,
        color = DesignSystemTheme.colors.borderPrimaryHover,
        width = 2.dp,
    ),
)

/**
 * Draws the label and, for an enabled read-only field whose label is down, a lock icon beside it;
 * a null modifier falls back to plain Modifier.
 */
@Composable
fun DesignSystemTextFieldLabel(
    label: String,
    isEnabled: Boolean,
    expanded: Boolean,
    readOnly: Boolean,
    modifier: Modifier? = null,
) {

    // The crossfade is keyed on the label text alone, so a new label fades in, while style and
    // color changes from expanded or isEnabled take effect at once.
    Crossfade(
        targetState = label,
        modifier = modifier ?: Modifier,
        label = "design_system_text_field_label_crossfade",
    ) { label ->
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.half),
            modifier = Modifier
                .wrapContentHeight(),
        ) {

            // A raised label uses the smaller helper style and a resting one the body style; this
            // switch is not animated, only the spacer above it is.
            val style = if (expanded) DesignSystemTypography.Style.Helper else DesignSystemTypography.Style.Text2

            // The label color depends only on isEnabled, since the error state is not passed to
            // the label.
            DesignSystemText(
                text = label,
                style = style,
                color = if (isEnabled) DesignSystemTypography.Color.Tertiary else DesignSystemTypography.Color.Disabled,
            )

            // Top-level overload, not the RowScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = expanded.not() && isEnabled && readOnly,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        // Shown only while enabled, so it matches the enabled label color.
                        tint = DesignSystemTypography.Color.Tertiary.toThemeColor(),
                        modifier = Modifier
                            .testTag("design_system_read_only_icon"),
                    )
                },
            )
        }
    }
}
