/*
 * Renders a full-width tappable row that shows the Spotify icon and the open_in_spotify string
 * side by side, centred both ways. A tap anywhere in the row calls onClick, and there is no ripple
 * or other press indication.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.PrimaryAlt
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text1Strong
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
public fun SpotifyOpenAppButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is extended, not replaced. The interaction source is remembered inline
    // so it is kept across recompositions, and indication is null so the tap shows nothing.
    val rowModifier = modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = rowModifier
    ) {
        // A decorative icon with no content description. Its size comes from the
        // sg_spotify_icon_size dimension, and 8 dp of end padding separates it from the label.
        Image(
            painter = painterResource(id = R.drawable.ic_spotify),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(dimensionResource(R.dimen.sg_spotify_icon_size))
        )
        // The label text comes from a string resource, so it follows the device locale.
        DesignSystemText(
            text = stringResource(R.string.open_in_spotify),
            style = Text1Strong,
            color = PrimaryAlt
        )
    }
}
