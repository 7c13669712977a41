/*
 * Lays out design-system list rows. ListItem places optional leading, body and trailing slots and
 * then hands off to ListItemBasic. ListItemBasic wraps a full-width clickable row in
 * DesignSystemControl with a border indication. The same configuration goes both to
 * DesignSystemControl and to the indication, so the row and its border follow one control state.
 * Slot lambdas run inside ListItemBasic's Row, which is what lets ListItem use RowScope modifiers
 * such as weight.
 */
package com.galrotro.android.design.compose.component.control.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

internal object DesignSystemListItemInternal {

    /**
     * Builds a three-slot row in the order leading, 8dp gap, body, 8dp gap, trailing. A missing
     * side slot drops its gap as well, so no stray spacing shows at either edge. Padding defaults
     * to 12dp on every side.
     */
    @Composable
    internal fun ListItem(
        modifier: Modifier,
        padding: PaddingValues = PaddingValues(12.dp),
        onClick: (() -> Unit)?,
        configuration: DesignSystemControlConfiguration,
        content: (@Composable RowScope.() -> Unit)?,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
    ) {
        ListItemBasic(
            modifier = modifier,
            padding = padding,
            onClick = onClick,
            configuration = configuration,
            content = {
                if (leading != null) {
                    leading()
                }

                if (leading != null) {
                    // This uses the same condition as the call above but is checked separately, so
                    // the gap appears exactly when a leading slot does.
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                }

                Row(modifier = Modifier.weight(1f)) {
                    // The 1f weight comes from the outer Row's scope. It makes the body take all
                    // width left after the side slots, which pushes trailing to the end even when
                    // content is null or narrow.
                    if (content != null) {
                        // Runs with this inner Row as receiver, so content's own RowScope
                        // modifiers act inside the body rather than in the outer row.
                        content()
                    }
                }

                if (trailing != null) {
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                    trailing()
                }
            }
        )
    }

    /**
     * Wraps a full-width row in DesignSystemControl using the list-item shape. Only the
     * focused state draws a border, 2dp in backgroundPrimaryAlt. Every other state is
     * borderless with the backgroundPrimary fill.
     */
    @Composable
    internal fun ListItemBasic(
        modifier: Modifier,
        padding: PaddingValues,
        onClick: (() -> Unit)?,
        configuration: DesignSystemControlConfiguration,
        content: (@Composable RowScope.() -> Unit)?,
    ) {
        // Read once and passed to the indication, so the border outline matches the item's shape.
        val shape = DesignSystemTheme.shapes.listItem
        // Inside the control, the caller's modifier comes first, then fillMaxWidth, clickable and
        // padding. Because padding follows clickable, the padded area also takes clicks. Clicking
        // is enabled only when onClick is non-null.
        DesignSystemControl(
            configuration = configuration,
            indication = rememberDesignSystemBorderIndication(
                configuration = configuration,
                shape = shape,
                spec = DesignSystemBorderIndication.Spec(
                    active = DesignSystemBorderIndication.Spec.StateDescriptor.Borderless(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                    ),
                    disabled = DesignSystemBorderIndication.Spec.StateDescriptor.Borderless(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                    ),
                    focused = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                        color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                        width = 2.dp,
                    ),
                    inactive = DesignSystemBorderIndication.Spec.StateDescriptor.Borderless(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                    ),
                    pressed = DesignSystemBorderIndication.Spec.StateDescriptor.Borderless(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                    ),
                ),
            ),
            content = {
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .clickable(enabled = onClick != null) { onClick?.invoke() }
                        .padding(padding),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        if (content != null) {
                            // Receives the row's RowScope, which ListItem relies on for its
                            // weighted body slot.
                            content()
                        }
                    }
                )
            }
        )
    }
}
