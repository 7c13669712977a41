/*
 * Draws a performer's official logo tile together with a background strip in which a team-colored
 * band sits above the page background color. Nothing is emitted unless a logo is present. The
 * strip and the logo tile are two sibling layouts emitted into the caller's parent, so the parent
 * decides whether they stack or overlap. The team color, an ARGB Int, tints both the band and the
 * tile behind the logo.
 */
package com.galrotro.performer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import com.galrotro.performer.R

object PerformerLogoOverlayComposables {

  @Composable
  fun PerformerLogoOverlay(props: PerformerLogoOverlayView.PerformerLogoOverlayView) {
    // When there is no logo, the background strip and band are skipped as well.
    if (props.officialLogo == null) {
      return
    }

    // Background layer: a team colored band behind the logo, then the page background below it
    Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.performer_header_logo_size))) {
      // matchParentSize ties the column to the strip's logo-sized height, so the spacer, band and
      // page-colored fill share exactly that height.
      Column(
        modifier = Modifier.matchParentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.performer_header_secondary_margin)))
        // With no team color the band becomes transparent but keeps its height.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.performer_header_color_band_height))
            .background(
              color = props.officialTeamDarkColor?.let { Color(it) } ?: Color.Transparent,
            ),
        )
        // fillMaxSize takes whatever height the spacer and band leave inside the strip.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .background(color = DesignSystemTheme.colors.backgroundPrimary),
        )
      }
    }

    Box(modifier = Modifier.paddingHorizontalMargins()) {
      // The clip comes first, so the rectangular team-color fill follows the list-item shape, and
      // padding comes last, so the fill spans the whole tile while the image sits inset by 4dp.
      Box(
        modifier = Modifier
          .clip(DesignSystemTheme.shapes.listItem)
          .size(dimensionResource(R.dimen.performer_header_logo_size))
          .ifNotNull(props.officialTeamDarkColor) { darkColor -> background(color = Color(darkColor), shape = RectangleShape) }
          .padding(4.dp),
      ) {
        // officialLogo is known to be non-null here because of the early return above.
        SgImage(
          props.officialLogo,
          null,
        )
      }
    }
  }
}

@Preview
@Composable
private fun PreviewPerformerInfoHeader() {
  SgPreview {
    PerformerLogoOverlayComposables.PerformerLogoOverlay(
      props = PerformerLogoOverlayView.PerformerLogoOverlayView(
        officialLogo = "https://cdn.example/logos/teams/primary.png",
        officialTeamDarkColor = 0xFF001E6E.toInt(),
      ),
    )
  }
}
