/*
 * Draws a banner about a price cap, with a decorative map-pin image beside body text built from a
 * markdown string resource. Each link in that markdown becomes a hyperlink, and tapping it passes
 * the link's url to the caller's handleBannerClick callback. The caller positions the banner
 * through the modifier parameter, and the banner adds its own background and padding after it.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

internal object OntarioPriceCapBannerComposables {

  /**
   * handleBannerClick receives the url of the tapped link run, which may be null; the modifier has
   * no default, so every caller must supply one.
   */
  @Composable
  fun OntarioPriceCapBanner(
    handleBannerClick: (String?) -> Unit,
    modifier: Modifier,
  ) {
    // The caller's modifier comes before the background, so its size and placement apply outside
    // the toast-shaped tertiary fill, with 12 dp of inner padding and a 12 dp gap between image
    // and text.
    Row(
      modifier = modifier
        .background(
          color = DesignSystemTheme.colors.backgroundTertiary,
          shape = DesignSystemTheme.shapes.toast,
        )
        .padding(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null content description marks the fixed 50 by 40 dp pin as decorative for accessibility
      // services.
      Image(
        painter = painterResource(id = R.drawable.ic_ontario_price_cap_map_pin),
        contentDescription = null,
        modifier = Modifier.size(50.dp, 40.dp),
      )
      DesignSystemText(
        text = buildDesignSystemAnnotatedTextFromMarkdown(
          markdownContent = stringResource(R.string.bulk_ontario_price_cap_banner_body),
          style = DesignSystemTypography.Style.Text3,
          linkContent = { run -> hyperlink(action = { handleBannerClick(run.url) }) { run.text } },
        ),
        color = DesignSystemTypography.Color.Secondary,
      )
    }
  }
}
