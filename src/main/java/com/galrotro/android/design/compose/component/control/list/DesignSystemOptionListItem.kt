/*
 * Builds checkbox option rows for lists. DesignSystemListItemOptionCheckbox fills ListItem's slots
 * with a label column, uses the caller's content as leading and puts a checkbox as trailing. The
 * WithExtraContent variant builds a similar row by hand on ListItemBasic and places extra
 * composable content under the label. In both, the row and its checkbox share one configuration
 * and one onClick. The checked value comes only from the caller, so onClick must update it for the
 * checkbox to change.
 */
package com.galrotro.android.design.compose.component.control.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * With no explicit configuration, the control is enabled exactly when onClick is non-null. With
 * onClick = null, ListItemBasic also leaves the row unclickable.
 */
@Composable
fun DesignSystemListItemOptionCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String,
    style: DesignSystemTypography.Style = DesignSystemTypography.Style.Text2Strong,
    secondary: String? = null,
    onClick: (() -> Unit)?,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = onClick != null,
    ),
    content: (@Composable () -> Unit)? = null,
) {

    // Uses ListItem's default 12dp padding, and tapping the row or the trailing checkbox calls the
    // same onClick.
    DesignSystemListItemInternal.ListItem(
        modifier = modifier,
        onClick = onClick,
        configuration = configuration,
        content = {
            Column {
                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    style = style,
                    text = label
                )

                // The secondary line and its 4dp gap appear only when secondary is non-null, drawn
                // in the smaller Text3 style with the secondary color.
                if (secondary != null) {
                    Spacer(
                        modifier = Modifier.height(4.dp)
                    )

                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        text = secondary
                    )
                }
            }
        },
        leading = content,
        trailing = {
            DesignSystemCheckbox(
                checked = checked,
                onClick = {
                    onClick?.invoke()
                },
                configuration = configuration
            )
        }
    )
}

/**
 * Unlike the checkbox row above, this row always draws the 8dp gap after content, even when
 * content is null. Padding is fixed at 12dp because the layout is built directly on ListItemBasic.
 */
@Composable
fun DesignSystemListItemOptionCheckboxWithExtraContent(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    style: DesignSystemTypography.Style,
    content: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = onClick != null,
    ),
    extraContent: (@Composable () -> Unit)? = null,
) {
    DesignSystemListItemInternal.ListItemBasic(
        modifier = modifier,
        padding = PaddingValues(12.dp),
        onClick = onClick,
        configuration = configuration,
        content = {
            if (content != null) {
                content()
            }

            Spacer(
                modifier = Modifier.width(8.dp)
            )

            Row(modifier = Modifier.weight(1f)) {
                Column {
                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        style = style,
                        text = label
                    )

                    // extraContent sits below the label after a 4dp gap and is skipped entirely
                    // when null.
                    if (extraContent != null) {
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )
                        extraContent()
                    }
                }
            }

            Spacer(
                modifier = Modifier.width(8.dp)
            )
            DesignSystemCheckbox(
                checked = checked,
                onClick = {
                    onClick?.invoke()
                },
                configuration = configuration
            )
        }
    )
}
