/*
 * Holds composable lambdas as fixed object properties, so each is built once and can be passed as
 * content. The first two supply header slot content: animated heading text and a 24 dp search
 * icon. The rest render ComposeVerticalListHeader states with fixed sample values: loading, empty,
 * the all-listings header under several flag combinations, and a selected-section header with and
 * without an image.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Every property is a val initialized with a lambda, so each access returns the same lambda
 * instance.
 */
object ComposableSingletonsComposeVerticalListHeader {
  /**
   * Receives the target text as its parameter, which fits an animated content switch keyed on a
   * String; each value is shown as Heading4 text.
   */
  val lambda_1: @Composable AnimatedVisibilityScope.(String) -> Unit =
    { targetHeaderText: String ->
        DesignSystemText(
          text = targetHeaderText,
          style = DesignSystemTypography.Style.Heading4
        )
    }

  /**
   * Runs in a RowScope, so the icon is placed as a row child; its tint comes from the theme's
   * primary icon color and its description from a string resource.
   */
  val lambda_2: @Composable RowScope.() -> Unit =
    {
        Icon(
          painter = painterResource(id = R.drawable.ic_sg_search),
          contentDescription = stringResource(id = R.string.icon_search),
          modifier = Modifier.size(24.dp),
          tint = DesignSystemTheme.colors.iconPrimary
        )
    }

  val lambda_3: @Composable () -> Unit =
    { ComposeVerticalListHeader.HeaderLoading() }

  val lambda_4: @Composable () -> Unit =
    { ComposeVerticalListHeader.HeaderEmptyState("No listings") }

  /**
   * Lambdas 5 to 8 share 88 listings, deal-score sorting and a no-op sort callback, and differ
   * only in the three flags; here all three are false.
   */
  val lambda_5: @Composable () -> Unit =
    {
        ComposeVerticalListHeader.HeaderAllListings(
          listingsSize = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          isSge = false,
          isPrimaryFilterEnabled = false,
          isPrimaryOnly = false,
          onChangeSortClicked = {}
        )
      }

  /**
   * Only isSge changes to true.
   */
  val lambda_6: @Composable () -> Unit =
    {
        ComposeVerticalListHeader.HeaderAllListings(
          listingsSize = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          isSge = true,
          isPrimaryFilterEnabled = false,
          isPrimaryOnly = false,
          onChangeSortClicked = {}
        )
      }

  /**
   * isSge and both primary flags are true.
   */
  val lambda_7: @Composable () -> Unit =
    {
        ComposeVerticalListHeader.HeaderAllListings(
          listingsSize = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          isSge = true,
          isPrimaryFilterEnabled = true,
          isPrimaryOnly = true,
          onChangeSortClicked = {}
        )
      }

  /**
   * Matches the previous variant except that isPrimaryOnly is false.
   */
  val lambda_8: @Composable () -> Unit =
    {
        ComposeVerticalListHeader.HeaderAllListings(
          listingsSize = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          isSge = true,
          isPrimaryFilterEnabled = true,
          isPrimaryOnly = false,
          onChangeSortClicked = {}
        )
      }

  /**
   * Passes null for both the header image and the close callback.
   */
  val lambda_9: @Composable () -> Unit =
    { ComposeVerticalListHeader.SelectedSectionHeader(sectionName = "Section 240", headerImage = null, onCloseSelectedMarkerListings = null) }

  /**
   * Uses the same section but sets headerImage to "view_from_seat", in contrast to the null-image
   * variant above.
   */
  val lambda_10: @Composable () -> Unit =
    { ComposeVerticalListHeader.SelectedSectionHeader(sectionName = "Section 240", headerImage = "view_from_seat", onCloseSelectedMarkerListings = null) }
}
