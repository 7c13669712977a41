/*
 * Draws one promotion row from left to right: a 44dp leading visual, the title and a trailing
 * chevron. The items are spaced 12dp apart and aligned to the top. Both icons pass a null
 * contentDescription, so they are decorative.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.R as DesignSystem
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

internal class ComposeVerticalListingsListPromotion1(
    private val imageUrl: String?,
    private val title: String,
) {
  @Composable
  operator fun invoke() {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
      // With no image URL, a box tinted with the success colour at 10% alpha takes the image's
      // 44dp slot and holds a centred 32dp filled star. The title therefore starts at the same
      // position either way.
      if (imageUrl == null) {
        Box(
            modifier =
                Modifier.size(44.dp)
                    .background(DesignSystemTheme.colors.iconSuccess.copy(alpha = 0.1f))
        ) {
          Icon(
              painter = painterResource(DesignSystem.drawable.ds_20_star_filled),
              contentDescription = null,
              modifier = Modifier.size(32.dp).align(Alignment.Center),
              tint = DesignSystemTheme.colors.iconSuccess,
          )
        }
      } else {
        SgImage(url = imageUrl, modifier = Modifier.size(44.dp))
      }
      // weight(1f) gives the title all the width left over by the fixed slots. It is centred
      // vertically even though the row aligns to the top, and it wraps to at most two lines.
      DesignSystemText(
          text = title,
          modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
          style = DesignSystemTypography.Style.Text3Strong,
          maxLines = 2,
      )
      // size(44.dp) comes before padding(12.dp), so the chevron draws inside a 20dp area while the
      // slot stays 44dp wide, the same as the leading slot.
      Icon(
          painter = painterResource(DesignSystem.drawable.ds_16_chevron_right),
          contentDescription = null,
          modifier = Modifier.size(44.dp).padding(12.dp),
          tint = DesignSystemTheme.colors.iconTertiary,
      )
    }
  }
}
