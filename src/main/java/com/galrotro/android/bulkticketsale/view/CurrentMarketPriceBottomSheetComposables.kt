/*
 * Renders the body of a full-width bottom sheet about the current market price: a header with a
 * title string, followed by a padded column of text paragraphs. The paragraph text comes from the
 * resource ids in paragraphs, read during composition, so changing that list changes the sheet's
 * text without touching the layout.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

object CurrentMarketPriceBottomSheetComposables {

  @Composable
  fun CurrentMarketPriceBottomSheetContent() {
    // The outer column paints the primary background edge to edge with a plain rectangle, so the
    // header and paragraphs sit on one opaque surface.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          color = DesignSystemTheme.colors.backgroundPrimary,
          shape = RectangleShape,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      BottomSheetHeader(
        title = stringResource(id = R.string.bulk_current_market_price_info_title),
      )
      // Layout-margin padding is applied only to this inner column, which leaves the header itself
      // uninset.
      Column(
        modifier = Modifier.paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.Start,
      ) {
        // Each id becomes one Text3 paragraph in the secondary color, separated by the standard
        // vertical spacing; list order is display order, and an empty list would leave only the
        // header.
        paragraphs.forEach { resId ->
          DesignSystemText(
            text = stringResource(id = resId),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
          )
        }
      }
    }
  }

  /**
   * These are string resource ids in the order they are shown.
   */
  val paragraphs = listOf(
    R.string.bulk_current_market_price_info_estimate,
    R.string.bulk_current_market_price_info_opening_price,
    R.string.bulk_current_market_price_info_email,
  )
}
