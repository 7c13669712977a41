/*
 * Holds the basic layout for a titled section on the listing detail screen: a bold title row with
 * caller-supplied content stacked beneath it. The caller's modifier goes on an outer Box, and the
 * horizontal margins go on the inner Column, so outer sizing and the content inset stay separate.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Empty section body used for previews.
 */
private val previewSection: @Composable ColumnScope.() -> Unit = {}

object ListingDetailSectionComposables {
  @Composable
  fun ListingDetailSection(
    modifier: Modifier = Modifier,
    title: String,
    body: @Composable ColumnScope.() -> Unit = {}
  ) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
      // The 4dp spacing applies between the title row and every child that body adds, because they
      // all share this Column.
      Column(
        modifier = Modifier.paddingHorizontalMargins(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
      ) {
        Row(
          verticalAlignment = Alignment.Top
        ) {
          // The title is the Row's only child, so weight(1f) gives it the full row width minus the
          // 8dp end padding.
          DesignSystemText(
            modifier = Modifier
              .weight(1f)
              .padding(end = 8.dp),
            text = title,
            style = DesignSystemTypography.Style.Text2Strong
          )
        }
        // body runs in this Column's scope, so its children stack under the title with the same
        // margins and spacing.
        body()
      }
    }
  }
}
