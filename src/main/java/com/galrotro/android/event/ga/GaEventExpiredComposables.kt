/*
 * Renders the page for an expired GA event: a centered message naming the home team, followed by a
 * primary button whose click is passed back to the caller. The page is a single Column that fills
 * its available space, paints the theme's primary background and scrolls vertically. Because the
 * padding comes after verticalScroll in the modifier chain, the 20 dp horizontal padding and the
 * theme's vertical content margin belong to the scrolled content and move with it. Children are
 * stacked with the theme's standard vertical spacing and centered horizontally.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Composables for an expired GA event.
 */
object GaEventExpiredComposables {

  /**
   * The whole page composable.
   */
  @Composable
  fun GaEventExpired(
    modifier: Modifier = Modifier,
    homeTeamName: String,
    letsGoClick: () -> Unit,
  ) = Column(
    modifier = modifier
      .fillMaxSize()
      .background(
        color = DesignSystemTheme.colors.backgroundPrimary,
        shape = RectangleShape,
      )
      .verticalScroll(rememberScrollState())
      .padding(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
      ),
    verticalArrangement =
      Arrangement.spacedBy(
        space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
        alignment = Alignment.CenterVertically,
      ),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The error string receives homeTeamName as its format argument, so the message changes with
    // the team name the caller passes in.
    DesignSystemText(
      text =
        stringResource(
          R.string.error_event_expired, homeTeamName
        ),
      style = DesignSystemTypography.Style.Text2,
      textAlign = TextAlign.Center,
    )

    // The button only forwards clicks to letsGoClick; any navigation or other reaction is left to
    // the caller.
    DesignSystemTextButton(
      text = stringResource(R.string.sg_lets_go),
      style = DesignSystemButtonStyle.Primary,
      onClick = letsGoClick
    )
  }
}
