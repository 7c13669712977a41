package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Holds each composable lambda once, as a static field on this object, so the same instance is
 * reused rather than rebuilt.
 */
object `ComposableSingletons$ComposeVerticalListHeaderKt` {
  /**
   * The integer is the group key given to composableLambdaInstance, and false marks the lambda as
   * untracked. The animation scope goes unused; only the target text is drawn, in Heading4.
   */
  @JvmField
  var lambda_1: ComposableLambdaImpl = composableLambdaInstance(-1392169503, false,
    @Composable { _: AnimatedVisibilityScope, targetHeaderText: String ->
        DesignSystemText(
          text = targetHeaderText,
          style = DesignSystemTypography.Style.Heading4
        )
    }
  )

  /**
   * RowScope goes unused; the search icon is fixed at 24dp and tinted with the theme's primary
   * icon colour.
   */
  @JvmField
  var lambda_2: ComposableLambdaImpl = composableLambdaInstance(105513551, false,
    @Composable { _: RowScope ->
        Icon(
          painter = painterResource(id = com.galrotro.android.resources.R.drawable.ic_search),
          contentDescription = stringResource(id = com.galrotro.android.resources.R.string.icon_search),
          modifier = Modifier.size(24.dp),
          tint = DesignSystemTheme.colors.iconPrimary
        )
    }
  )

  @JvmField
  var lambda_3: ComposableLambdaImpl = composableLambdaInstance(243891298, false,
    @Composable { ComposeVerticalListHeader.HeaderLoading() }
  )

  @JvmField
  var lambda_4: ComposableLambdaImpl = composableLambdaInstance(-1321696300, false,
    @Composable { ComposeVerticalListHeader.HeaderEmptyState("No listings") }
  )

  @JvmField
  var lambda_5: ComposableLambdaImpl = composableLambdaInstance(-1773542186, false,
    @Composable {
        // lambda_5 to lambda_8 all pass 88 listings sorted by deal score and differ only in the
        // three flags. Here every flag is off.
        ComposeVerticalListHeader.HeaderAllListings(
          listingCount = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          showFilterIndicator = false,
          showClearFiltersOption = false,
          showSortByTicketQuantityOption = false,
          onImageStyleUpdated = {}
        )
      }
  )

  @JvmField
  var lambda_6: ComposableLambdaImpl = composableLambdaInstance(754377815, false,
    @Composable {
        // Same as lambda_5 but with the filter indicator on.
        ComposeVerticalListHeader.HeaderAllListings(
          listingCount = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          showFilterIndicator = true,
          showClearFiltersOption = false,
          showSortByTicketQuantityOption = false,
          onImageStyleUpdated = {}
        )
      }
  )

  @JvmField
  var lambda_7: ComposableLambdaImpl = composableLambdaInstance(1425321779, false,
    @Composable {
        // All three flags on, including the sort-by-ticket-quantity option.
        ComposeVerticalListHeader.HeaderAllListings(
          listingCount = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          showFilterIndicator = true,
          showClearFiltersOption = true,
          showSortByTicketQuantityOption = true,
          onImageStyleUpdated = {}
        )
      }
  )

  @JvmField
  var lambda_8: ComposableLambdaImpl = composableLambdaInstance(1050459270, false,
    @Composable {
        // Filter indicator and clear-filters option on, ticket-quantity sort off.
        ComposeVerticalListHeader.HeaderAllListings(
          listingCount = 88,
          sortMethod = HybridVerticalListingListView.ListingSortMethod.SORT_BY_DEAL_SCORE,
          showFilterIndicator = true,
          showClearFiltersOption = true,
          showSortByTicketQuantityOption = false,
          onImageStyleUpdated = {}
        )
      }
  )

  /**
   * lambda_9 and lambda_10 differ only in bucketHeaderImageSize: null here, "view_from_seat" in
   * lambda_10.
   */
  @JvmField
  var lambda_9: ComposableLambdaImpl = composableLambdaInstance(-1566542191, false,
    @Composable { ComposeVerticalListHeader.SelectedSectionHeader(bucketTitle = "Section 240", bucketHeaderImageSize = null, onImageStyleUpdated = {}) }
  )

  @JvmField
  var lambda_10: ComposableLambdaImpl = composableLambdaInstance(1772112671, false,
    @Composable { ComposeVerticalListHeader.SelectedSectionHeader(bucketTitle = "Section 240", bucketHeaderImageSize = "view_from_seat", onImageStyleUpdated = {}) }
  )
}
