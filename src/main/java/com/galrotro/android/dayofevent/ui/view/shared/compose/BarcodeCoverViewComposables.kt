/*
 * Shows a near-opaque cover over tickets with a tap-to-reveal prompt, fading it in and out. The
 * caller decides when the cover may appear through isCoverVisible. A tap hides it locally by
 * setting remembered state. That dismissal lasts until the caller passes false, which clears it so
 * the cover shows again when next made visible.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.dayofevent.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object BarcodeCoverViewComposables {
  @Composable
  fun BarcodeCoverViewComposable(
    isCoverVisible: Boolean,
    modifier: Modifier = Modifier,
  ) {
    // Kept across recompositions so a tap keeps the cover hidden while isCoverVisible stays true.
    var wasHidden by remember { mutableStateOf(false) }

    // Reset hidden state when cover is no longer visible
    if (!isCoverVisible) {
      // Example: the flag is true and the user taps, so the cover is hidden. The caller then
      // passes false and later true, and the cover fades back in.
      wasHidden = false
    }

    // The cover fades out when the caller's flag turns false or when a tap occurs.
    AnimatedVisibility(
      visible = isCoverVisible && !wasHidden,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      Column(
        modifier =
          modifier
            .background(DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.95f))
            .clickable { wasHidden = true },
        verticalArrangement =
          Arrangement.spacedBy(
            space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
            alignment = Alignment.CenterVertically,
          ),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The same prompt string serves as the image's description and as the visible text.
        Image(
          painter = painterResource(R.drawable.do_barcode_cover),
          contentDescription = stringResource(R.string.do_tap_to_reveal_tickets),
        )

        DesignSystemText(
          text = stringResource(R.string.do_tap_to_reveal_tickets),
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Tertiary,
          textAlign = TextAlign.Center,
        )
      }
    }
  }
}
