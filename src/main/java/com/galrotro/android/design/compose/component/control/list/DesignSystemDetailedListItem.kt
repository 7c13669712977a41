/*
 * Builds a selectable row on the shared list-item layout, with a text column as content, a
 * checkbox in the trailing slot and nothing leading. The row and its checkbox are handed the same
 * configuration object, so both read one control state. The checkbox's checked value comes only
 * from [selected], so the caller must flip it in onItemClick for a tap to show.
 */
package com.galrotro.android.design.compose.component.control.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A selectable row with a [title], an optional [subtitle] and a [description] line (left out when
 * empty) drawn in [descriptionColor], and a trailing checkbox showing [selected]. A tap on the row
 * or the box calls [onItemClick].
 */
@Composable
fun DesignSystemDetailedListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String = "",
    descriptionColor: DesignSystemTypography.AbstractColor? = DesignSystemTypography.Color.Secondary,
    selected: Boolean,
    onItemClick: () -> Unit,
) {
    // The configuration is created here rather than taken as a parameter, so callers cannot
    // disable the row or set its state.
    val configuration = DesignSystemControlConfiguration.rememberControlConfiguration()
    DesignSystemListItemInternal.ListItem(
        modifier = modifier,
        onClick = onItemClick,
        configuration = configuration,
        content = {
            Column {
                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemTypography.Style.Text2Strong,
                    text = title,
                )
                // A null subtitle is skipped, but an empty string still draws the 4dp spacer and
                // an empty line. The description below tests for emptiness instead of null.
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        text = subtitle,
                    )
                }
                // Here an empty description means there is none, which is why the parameter
                // defaults to an empty string rather than null.
                if (description.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // descriptionColor is passed on as given, including null, for DesignSystemText
                    // to resolve.
                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemTypography.Style.Text4,
                        color = descriptionColor,
                        text = description,
                    )
                }
            }
        },
        leading = null,
        trailing = {
            DesignSystemCheckbox(
                checked = selected,
                onClick = onItemClick,
                configuration = configuration,
            )
        },
    )
}
