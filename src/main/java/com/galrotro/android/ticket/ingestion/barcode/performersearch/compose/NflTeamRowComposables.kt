/*
 * Renders a clickable team row made of a 48dp circular avatar followed by the team name.
 * NflTeamRow sends clicks to the props callback and passes the props' image url to TeamImage.
 * TeamImage stacks three layers in one Box: a bordered background circle, a tinted person
 * placeholder and the remote image. A loading flag kept per url decides whether the placeholder is
 * drawn. The image's success callback clears the flag and its error callback sets it again.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamRowProps

public object NflTeamRowComposables {
    @Composable
    public fun NflTeamRow(
      props: NflTeamRowProps,
      modifier: Modifier = Modifier,
    ) {
        Row(
          modifier = modifier
            .fillMaxWidth()
            .clickable {
                // clickable comes before padding, so the touch target covers the padded area and
                // not just the content.
                props.onClick()
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamImage(props.imageUrl)

            // weight(1f) gives the name all width left after the 48dp image, so long names wrap or
            // clip within the row instead of pushing it wider.
            DesignSystemText(
              modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
              text = props.name,
              style = DesignSystemTypography.Style.Text2,
            )
        }
    }

    @Composable
    public fun TeamImage(url: String?) {
        val contentDescription = stringResource(R.string.barcode_team_image_content_description)

        // Keyed on url, so a new url resets the flag. It starts true, so the person icon shows
        // while the image loads and for rows without an image.
        val isLoading = remember(url) { mutableStateOf(true) }

        // The circle clip also crops the remote image, which fills the Box with Crop scaling.
        // clearAndSetSemantics drops the semantics of the children, so accessibility services
        // announce the avatar once with the string resource and never the icon or image.
        Box(
          modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clearAndSetSemantics { this.contentDescription = contentDescription },
          contentAlignment = Alignment.Center,
        ) {
            // Box draws children in order, so this circle sits beneath the icon and the image.
            Box(
              modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundSecondary)
                .border(1.dp, DesignSystemTheme.colors.borderPrimary, CircleShape),
            )

            // The icon is drawn before the image, so a loaded image paints over it even before the
            // flag is cleared.
            if (isLoading.value) {
                Image(
                  painter = painterResource(R.drawable.sg_ic_person_white_24dp),
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconPrimary),
                )
            }

            // With a null url nothing is loaded and the flag stays true, so the row keeps the
            // placeholder on the background circle.
            if (url != null) {
                // If loading fails, the flag is set back to true, so the placeholder shows again.
                SgImage(
                  url = url,
                  modifier = Modifier.fillMaxSize(),
                  contentScale = ContentScale.Crop,
                  onSuccess = { isLoading.value = false },
                  onError = {
                      isLoading.value = true
                  },
                )
            }
        }
    }
}
