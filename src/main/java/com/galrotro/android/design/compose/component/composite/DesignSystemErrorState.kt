/*
 * Draws a centered, vertically stacked error message in Compose, made of an optional tinted
 * picture, a title, an optional description and an optional text button. The main composable
 * builds the column. The icon/subtitle overload renames its arguments and forwards them to it. The
 * network variant fills it with fixed resources and shows a retry button only when given a click
 * handler. Nothing is remembered, so each composition draws straight from the arguments.
 */
package com.galrotro.android.design.compose.component.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun DesignSystemErrorState(
    painter: Painter?,
    iconTint: Color = DesignSystemTheme.colors.iconSpecial,
    title: String,
    description: String?,
    modifier: Modifier,
    action: DesignSystemErrorStateAction? = null,
) {
    // Spacing of 10dp applies only between children that are present, and the whole group is
    // centered vertically inside the space the modifier gives.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
    ) {
        if (painter != null) {
            // The picture has no content description, so accessibility services treat it as
            // decorative. The tint filter repaints its colors with iconTint.
            Image(
                painter = painter,
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTint),
            )
        }

        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center
        )

        // A null description drops this line, leaving the title as the last text.
        if (description != null) {
            DesignSystemText(
                text = description,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center
            )
        }

        if (action != null) {
            // The 8dp top padding adds to the column's 10dp spacing, so the button sits 18dp below
            // the text above it.
            DesignSystemTextButton(
                text = action.label,
                size = DesignSystemButtonSize.Medium,
                style = DesignSystemButtonStyle.Primary,
                modifier = Modifier.padding(top = 8.dp),
                onClick = action.onClick
            )
        }
    }
}

/**
 * The same error state for callers that name the picture `icon` and the text under the title
 * `subtitle` (named arguments; the order differs so positional calls keep the form above).
 */
@Composable
@JvmName("DesignSystemErrorStateWithIcon")
fun DesignSystemErrorState(
    title: String,
    subtitle: String?,
    icon: Painter?,
    iconTint: Color = DesignSystemTheme.colors.iconSpecial,
    modifier: Modifier,
    action: DesignSystemErrorStateAction? = null,
) {
    // The arguments are passed by name, so icon becomes painter and subtitle becomes description,
    // whatever order they were declared in.
    DesignSystemErrorState(
        painter = icon,
        iconTint = iconTint,
        title = title,
        description = subtitle,
        modifier = modifier,
        action = action,
    )
}

@Composable
fun DesignSystemNetworkErrorState(
    modifier: Modifier,
    onClick: (() -> Unit)?,
) {
    val retry = stringResource(R.string.sg_retry)
    // iconTint is left out here, so the theme's iconSpecial colour tints the no-network picture. A
    // null onClick gives a null action, and then no button is drawn.
    DesignSystemErrorState(
        painter = painterResource(id = R.drawable.sg_ic_no_network),
        modifier = modifier,
        title = stringResource(id = R.string.sg_error_msv_title_network),
        description = stringResource(id = R.string.sg_error_msv_description_network),
        action = onClick?.let { DesignSystemErrorStateAction(retry, it) }
    )
}
