package com.galrotro.domain.common.pagination

/**
 * High level representation of a [Page] useful across Domain and Data layers.
 */
data class Page<out Data>(
  val data: Data,
  val pageNumber: Long,
  val availablePages: LongRange,
)
