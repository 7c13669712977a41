/*
 * Shows a track title above its artist name in a centred column that spans the full width, both in
 * the theme's PrimaryAlt colour. Each text is centred, limited to two lines and ended with an
 * ellipsis when longer, with a 4 dp gap between them.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.PrimaryAlt
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Heading4
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text2
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
public fun MusicPlayerSongAndArtist(
    songTitle: String,
    songArtist: String,
    modifier: Modifier
) {
    // fillMaxWidth is appended to the caller's modifier rather than replacing it, so the
    // horizontal centring uses the whole available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the larger Heading4 style, while the artist line below uses Text2.
        DesignSystemText(
            text = songTitle,
            style = Heading4,
            color = PrimaryAlt,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.height(4.dp))

        DesignSystemText(
            text = songArtist,
            style = Text2,
            color = PrimaryAlt,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
