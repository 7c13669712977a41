/*
 * Builds display strings for a ticket listing: a deal-quality label picked by the listing's
 * bucket, and a title made from its section plus an optional row. Both read string resources
 * through the given Context and share no state.
 */
@file:JvmName("DealQualityABTestUtils")

package com.galrotro.android.utilities

import android.content.Context
import android.text.TextUtils
import com.galrotro.android.R
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.Listing

fun getDealQualityLabel(
  context: Context,
  listing: Listing,
  dealScoreBucketNames: Map<Int, String>
): String {
  val dealQualityBucket = listing.dealQualityBucket
  // PACKAGE and PRIME show the price-type label, or an empty string when it is null; any other
  // bucket is looked up by its integer key, falling back to the no-deal-score string.
  return if (dealQualityBucket == DealQualityBucket.PACKAGE || dealQualityBucket == DealQualityBucket.PRIME) {
    listing.priceTypeLabel.orEmpty()
  } else {
    dealScoreBucketNames[dealQualityBucket.bucket]
      ?: context.getString(R.string.listings_no_deal_score_deal)
  }
}

fun getTitle(context: Context, listing: Listing, useNewline: Boolean): String {
  val prettySectionFmt = context.getString(R.string.ticket_section_fmt)
  val prettySectionGa = context.getString(R.string.ticket_general_admission)
  var title = LegacyListingHelper.getPrettySectionName(
    listing.formattedSectionName, listing.normalizedSectionName, prettySectionFmt, prettySectionGa
  ).orEmpty()

  // A null or empty normalized row leaves the section-only title.
  if (!TextUtils.isEmpty(listing.normalizedRowName)) {
    val prettyRowFmt = context.getString(R.string.ticket_row_fmt)
    val prettyRow = LegacyListingHelper.getPrettyRowName(listing.formattedRowName, listing.normalizedRowName, prettyRowFmt)

    val titleFmt = if (useNewline) {
      R.string.ticket_section_row_fmt_newline
    } else {
      R.string.ticket_section_row_fmt
    }

    title = context.getString(titleFmt, title, prettyRow)
  }
  return title
}
