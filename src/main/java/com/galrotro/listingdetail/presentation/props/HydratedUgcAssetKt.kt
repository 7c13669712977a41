/*
 * Turns API submissions into display assets, attaching event metadata looked up by each
 * submission's first asset UUID.
 */
@file:JvmName("HydratedUgcAssetKt")

package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.ApiUgcSubmission
import com.galrotro.event.core.model.UgcMetadata
import java.time.Instant
import java.util.Date

/** Build hydrated assets for submissions that have media, attaching ugc event metadata where available */
@Suppress("NAME_SHADOWING")
fun hydrateUgcAssets(
    submissions: List<ApiUgcSubmission>,
    ugcEventMetadata: UgcMetadata?,
): List<HydratedUgcAsset> {
  return submissions.mapNotNull {
      // Only the first URL and the first UUID are used, and a submission missing either is
      // dropped, so the output can be shorter than the input but keeps its order.
      val url = it.assetUrls.firstOrNull() ?: return@mapNotNull null
      val assetUuid = it.assetUuids.firstOrNull() ?: return@mapNotNull null
  
      // A null metadata object, a null submissions map or a missing UUID key all leave the
      // metadata null.
      val eventMetadata =
          ugcEventMetadata?.submissions?.get(assetUuid)?.let { submissionMetadata ->
            UgcEventMetadata(
                eventTitle = submissionMetadata.eventTitle,
                eventShortTitle = submissionMetadata.eventShortTitle,
                eventDatetimeUtc =
                    submissionMetadata.eventDatetimeUtcSeconds?.let {
                      // The value is whole seconds since the Unix epoch, so 90 becomes a Date 90
                      // seconds after the epoch.
                      Date.from(Instant.ofEpochSecond(it.toLong()))
                    },
            )
          }
  
      HydratedUgcAsset(
          url = url,
          assetUuid = assetUuid,
          row = it.row,
          seatStart = it.seatStart,
          seatEnd = it.seatEnd,
          metadata = eventMetadata,
      )
    }
}
