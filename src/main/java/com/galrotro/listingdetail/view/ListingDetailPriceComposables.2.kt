package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Preview of the listing detail price section for a listing whose fees are not included.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesNotIncluded() {
    SgPreview { PreviewListingDetailPriceFeesNotIncludedWithFullAlpha() }
}

/**
 * Preview of the listing detail price section for a listing whose fees are included.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesIncluded() {
    SgPreview { PreviewListingDetailPriceFeesIncludedWithFullAlpha() }
}

/**
 * Preview of the listing detail price section for a listing whose fees are included but amount to zero.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesIncludedButZeroFees() {
    // Covers the zero-fee edge case separately from the fees-included preview above.
    SgPreview { PreviewListingDetailPriceFeesIncludedWithFullAlphaWithZeroServiceFees() }
}

/**
 * Preview of the listing detail price section for a listing with splits, showing a price range.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithSplits() {
    SgPreview { PreviewListingDetailPricePriceRangeShowsInsteadOfListingPrice() }
}


/**
 * Preview of the listing detail price section for a prime listing.
 */
@Composable
@Preview(
  widthDp = 600,
  heightDp = 600,
  device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440",
  fontScale = 1.5f)
internal fun PreviewPrimeListing() {
  // The 1.5 font scale makes this preview show the price section with enlarged text. The VIP
  // previews render the same content at the default scale.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}

/**
 * Preview of the listing detail price section for a VIP listing.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewVipListing() {
  // Prime, VIP and unmapped VIP previews all share this content, so editing it changes all three.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}

/**
 * Preview of the listing detail price section for an unmapped VIP listing.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewUnmappedVipListing() {
  // Same content and preview settings as the VIP preview, so both render the same output.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}
