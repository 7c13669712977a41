/*
 * Draws the tappable "use current location" row at the top of the location picker, with a
 * full-width divider under it. CurrentLocationHeader reads only two things from its props:
 * onClick, which it wires to the whole row, and isLoading, which it passes to LeadingIcon.
 * LeadingIcon then shows either a progress spinner or a tinted location icon. Neither composable
 * keeps any state, so switching between spinner and icon happens only when a new isLoading value
 * is recomposed in.
 */
package com.galrotro.android.ui.views.location.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.ui.views.location.props.CurrentLocationHeaderProps

/**
 * The object only groups the composables, and the internal modifier keeps them private to this
 * module.
 */
internal object CurrentLocationHeaderComposables {

    @Composable
    fun CurrentLocationHeader(
        props: CurrentLocationHeaderProps,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier is applied first, then full width and the background, so the
        // background covers both the row and the divider below it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    shape = RectangleShape,
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
        ) {
            // clickable comes before padding, so the padded area is part of the touch target.
            // Role.Button makes accessibility services announce the row as a button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        role = Role.Button,
                        onClick = props.onClick,
                    )
                    .padding(
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        horizontal = 20.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon slot is always 24dp, so the label does not move when the spinner and
                // icon swap.
                LeadingIcon(isLoading = props.isLoading)
                // A weight of 1 with fill lets the label take all the width left after the 24dp
                // icon and the 16dp gap.
                DesignSystemText(
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    text = stringResource(id = R.string.location_picker_use_current),
                    style = DesignSystemTypography.Style.Text2,
                )
            }
            // The divider sits outside the clickable Row, so it is not part of the touch target.
            // Its 20dp inset matches the row's horizontal padding.
            DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
        }
    }

    @Composable
    fun LeadingIcon(
        isLoading: Boolean
    ) {
        // The fixed, centered box gives both branches the same footprint.
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            if (isLoading) {
                DesignSystemCircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
                )
            } else {
                // The icon is decorative, so it has no content description; the label next to it
                // carries the meaning for accessibility.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_menu_location_autodetect),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = DesignSystemTheme.colors.iconPrimary)
                )
            }
        }
    }
}
