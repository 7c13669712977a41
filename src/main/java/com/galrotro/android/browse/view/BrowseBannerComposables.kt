/*
 * Draws a dismissible, card-shaped banner that invites the user to connect a music service,
 * showing a title, a description, a logo and a close button. A tap anywhere on the card calls
 * onClick, and a tap on the close box calls onDismiss. The banner text and both callbacks come
 * from the caller, so the composable keeps no state of its own.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun ConnectMusicBanner(
    banner: BrowseListSection.ConnectMusicBanner,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    // Modifier order matters here: the 20dp outer padding insets the card from the screen edges,
    // and clip comes before clickable so the ripple stays inside the card shape. The 12dp inner
    // padding comes after clickable, so the padded area is tappable too.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(DesignSystemTheme.shapes.card)
            .border(
                width = 1.dp,
                color = DesignSystemTheme.colors.divider,
                shape = DesignSystemTheme.shapes.card
            )
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width left over after the logo and close box, so
        // long text wraps instead of pushing them out.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = banner.title,
                style = DesignSystemTypography.Style.Text2Strong
            )
            DesignSystemText(
                text = banner.description,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary
            )
        }
        // The logo is decorative, so its null contentDescription keeps it out of accessibility.
        Image(
            painter = painterResource(R.drawable.ic_browse_connect_spotify),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // The 48dp box gives the 16dp icon a larger touch target and sits at the top of the row.
        // Its own clickable handles taps, so dismissing does not also trigger onClick.
        Box(
            modifier = Modifier
                .align(Alignment.Top)
                .clip(DesignSystemTheme.shapes.iconButtonSmall)
                .clickable(onClick = onDismiss)
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.sg_ic_close_rounded_24dp),
                contentDescription = stringResource(R.string.sg_dismiss),
                modifier = Modifier.size(16.dp),
                tint = DesignSystemTheme.colors.iconSecondary
            )
        }
    }
}
