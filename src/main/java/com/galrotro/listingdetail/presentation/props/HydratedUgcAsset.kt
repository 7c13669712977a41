/*
 * A display-ready user media asset with its seat range and optional event metadata.
 */
package com.galrotro.listingdetail.presentation.props

data class HydratedUgcAsset(
  val url: String,
  val assetUuid: String,
  val row: String,
  val seatStart: String,
  val seatEnd: String,
  val metadata: UgcEventMetadata?,
)
