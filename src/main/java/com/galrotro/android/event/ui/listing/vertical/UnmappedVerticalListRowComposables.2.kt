/*
 * Renders design-time previews of the unmapped vertical list row by feeding one fixed sample
 * listing into UnmappedVerticalListRowComposables.UnmappedVerticalListItem. The sample is built
 * during composition because it reads theme colors and calls remember. A private helper varies the
 * selected flag and whether a fee callback is given. One preview stacks every combination, and the
 * rest show single rows inside SgPreview.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.listings.SeatLocation
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Sample listing shared by the previews in this file.
 */
@Composable
fun listingItemProps(): EventListingsList.ListingItemProps {
  // Reading DesignSystemTheme.colors needs a composition, which is why listingItemProps is itself
  // @Composable and can only be called from other composables.
  val mapAmazing = DesignSystemTheme.colors.palette.mapAmazing
  // Arguments are positional. The itemization's values, 320 + 12 = 332, agree with the 320 and 12
  // passed right after it. The remember below is keyed on mapAmazing, so the color lambda is
  // rebuilt only when that color changes.
  return EventListingsList.ListingItemProps(
    "id",
    "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
    null,
    null,
    EventListingsList.CostItemization(BigDecimal(320), BigDecimal(12), null, BigDecimal(332)),
    BigDecimal(320),
    BigDecimal(12),
    true,
    "9.9",
    { "Amazing deal" },
    9.9,
    // The color is handed on as an ARGB int
    remember<(Context) -> Int>(mapAmazing) { { mapAmazing.toArgb() } },
    EventListingsList.PricingOption.BASE,
    "United States",
    persistentSetOf(12L, 13L, 14L, 15L, 16L),
    SeatLocation.Section("Section 240", "Section 240", "Section 240"),
    persistentListOf(),
    persistentListOf(),
    null,
    null,
    true,
    true,
    {},
  )
}

@Composable
private fun UnmappedVerticalListItemPreviewVariant(sectionSelected: Boolean, showFeeItemization: Boolean) {
  // The third argument is a no-op lambda when showFeeItemization is true and null otherwise, so it
  // toggles on nullability alone.
  UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
    listingItemProps(),
    sectionSelected,
    if (showFeeItemization) { {} } else null,
    {},
  )
}

@Preview
@Composable
private fun PreviewUnmappedFeeVariations() {
  // The white rectangular background gives the stacked rows a fixed backdrop.
  SgPreview(Modifier.background(Color.White, RectangleShape)) {
    Column {
      // The four calls cover every pairing of the two flags, unselected first, with the fee
      // callback off then on.
      UnmappedVerticalListItemPreviewVariant(sectionSelected = false, showFeeItemization = false)
      UnmappedVerticalListItemPreviewVariant(sectionSelected = false, showFeeItemization = true)
      UnmappedVerticalListItemPreviewVariant(sectionSelected = true, showFeeItemization = false)
      UnmappedVerticalListItemPreviewVariant(sectionSelected = true, showFeeItemization = true)
    }
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItem() {
  SgPreview {
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, null, {})
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItemWithVerifiedResaleAndMark() {
  SgPreview {
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, null, {})
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItemWithVerifiedResaleAndMarkAndFees() {
  SgPreview {
    // Unlike the preview above it, this one passes a non-null third argument.
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, {}, {})
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItemWithVerifiedResaleAndMarkAndTags() {
  SgPreview {
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, null, {})
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItemWithPackageAndTags() {
  SgPreview {
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, null, {})
  }
}

@Preview
@Composable
private fun PreviewUnmappedVerticalListItemWithPackageTagsAndShowsFees() {
  SgPreview {
    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(listingItemProps(), false, {}, {})
  }
}
