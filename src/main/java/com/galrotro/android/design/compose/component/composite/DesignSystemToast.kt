/*
 * Shows a toast banner driven by a DesignSystemToastState. The state's style is resolved into a
 * background color and an optional tinted icon. Its visibility flag drives a vertical slide in and
 * out. Its action spec chooses between a text button, a close icon button, or no trailing control.
 * The close button runs the action's own callback and then asks the state to dismiss itself with
 * the state's onDismissed callback. rememberDesignSystemToastState hands callers a state wrapped
 * in a Compose State.
 */
package com.galrotro.android.design.compose.component.composite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton

@Composable
public fun DesignSystemToast(
    state: DesignSystemToastState,
    modifier: Modifier = Modifier,
) {
    // Each style maps to a background color. Critical and Positive also get a tinted icon, while
    // Neutral gets a null iconSpec, so the icon Image further down is skipped for neutral toasts.
    val resolvedStyle = when (state.style) {
        DesignSystemToastStyle.Critical -> DesignSystemToastResolvedStyleData(
            backgroundColor = DesignSystemTheme.colors.toastBackgroundCritical,
            iconSpec = IconSpec(
                icon = DesignSystemTheme.iconography.toastIconCritical,
                color = DesignSystemTheme.colors.iconCritical,
            )
        )
        DesignSystemToastStyle.Positive -> DesignSystemToastResolvedStyleData(
            backgroundColor = DesignSystemTheme.colors.toastBackgroundPositive,
            iconSpec = IconSpec(
                icon = DesignSystemTheme.iconography.toastIconPositive,
                color = DesignSystemTheme.colors.iconSuccess,
            )
        )
        DesignSystemToastStyle.Neutral -> DesignSystemToastResolvedStyleData(
            backgroundColor = DesignSystemTheme.colors.toastBackgroundNeutral,
            iconSpec = null,
        )
    }

    // Both offsets use the toast's own full height, negated. A 56px tall toast therefore starts at
    // y = -56 and slides down into place, then leaves by sliding 56px upward.
    AnimatedVisibility(
        visible = state.isVisible,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { -it },
        ),
        exit = slideOutVertically(
            targetOffsetY = { -it },
        ),
    ) {
        Surface(
            shape = DesignSystemTheme.shapes.toast,
            color = resolvedStyle.backgroundColor,
            elevation = 0.dp,
        ) {
            // Horizontal end spacing adds up to match across cases. With no action, the Row
            // supplies 20dp. With a Button, the Row supplies 0dp and the button supplies 20dp.
            // With Close, the total is only the icon button's 8dp.
            Row(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = DesignSystemTheme.dimensions.contentVerticalMargin,
                        bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                        // Actions bring their own end spacing
                        end = if (state.actionSpec == null) 20.dp else 0.dp,
                    )
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding is applied after size, so the 8dp end padding shrinks the drawn icon
                // inside its fixed box rather than widening the box. The Row's 8dp spacedBy gap
                // comes on top of it.
                resolvedStyle.iconSpec?.let { iconSpec ->
                    Image(
                        iconSpec.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(DesignSystemTheme.dimensions.palette.four)
                            .padding(end = 8.dp),
                        colorFilter = ColorFilter.tint(iconSpec.color),
                    )
                }

                // Weight 1f gives the message all width left over after the icon and action. This
                // pushes the action to the end edge and lets long text wrap instead of squeezing
                // the button.
                DesignSystemText(
                    Modifier.weight(1f),
                    state.message,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )

                // The when covers the Button and Close subtypes and null. A Button only forwards
                // its own onActionClick and does not dismiss the toast.
                when (val action = state.actionSpec) {
                    is DesignSystemToastState.ActionSpec.Button -> {
                        DesignSystemTextButton(
                            text = action.label,
                            onClick = action.onActionClick,
                            style = DesignSystemButtonStyle.Secondary,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(end = 20.dp),
                        )
                    }
                    is DesignSystemToastState.ActionSpec.Close -> {
                        LegacyDesignSystemIconButton(
                            painter = DesignSystemTheme.iconography.toastIconClose,
                            contentDescription = stringResource(R.string.design_system_toast_close_icon_content_description),
                            style = DesignSystemIconButtonStyle.PrimaryAlt,
                            modifier = Modifier.padding(end = 8.dp),
                            onClick = remember(action, state) {
                                {
                                    // The action's callback runs before dismissal, so it still
                                    // sees the toast as visible when it executes.
                                    action.onActionClick()
                                    state.dismiss(state.onDismissed)
                                }
                            }
                        )
                    }
                    // With no action, nothing trails the text, and the Row's 20dp end padding
                    // provides the edge spacing.
                    null -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}

@Composable
public fun rememberDesignSystemToastState(): State<DesignSystemToastState> {
    val state = DesignSystemToastState()
    // The remembered derivedStateOf keeps the instance captured on first composition. The State
    // handed back keeps that same value across recompositions.
    return remember {
        derivedStateOf { state }
    }
}
