/*
 * Draws the settings header for signed-out users: a circular avatar placeholder followed by a text
 * button that invokes onClick. The button is weighted to take the width left after the avatar and
 * the theme spacing. The caller's modifier is applied only to the outer row.
 */
package com.galrotro.android.settings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

internal object SettingsLoggedOutHeaderComposables {

    @Composable
    fun LoggedOutHeader(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // The theme's list item spacing is placed once, between the avatar and the button, and
        // both are centred vertically.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarPlaceholder()
            // weight(1f) gives the button all leftover row width. Because it is the only weighted
            // child, the avatar keeps its fixed 64dp.
            DesignSystemTextButton(
                text = stringResource(R.string.settings_title_account_authenticate),
                onClick = onClick,
                modifier = Modifier.weight(1f),
            )
        }
    }

    @Composable
    fun AvatarPlaceholder() {
        // A fixed 64dp circle filled with the tertiary background colour, with its content
        // centred.
        Box(
            modifier = Modifier
                .size(
                    size = 64.dp,
                )
                .background(
                    color = DesignSystemTheme.colors.backgroundTertiary,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription makes accessibility services skip the icon as decorative.
            // The tint recolours the drawable with the theme's primary icon colour at 27dp inside
            // the 64dp circle.
            Image(
                painter = painterResource(R.drawable.app_bottom_nav_user_ic),
                contentDescription = null,
                modifier = Modifier.size(27.dp),
                colorFilter = ColorFilter.tint(color = DesignSystemTheme.colors.iconPrimary),
            )
        }
    }

}
