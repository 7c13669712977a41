package com.galrotro.domain.common.pagination

/**
 * High level representation of a Page with metadata [PageWithMetadata] useful across Domain and Data layers.
 * Besides the page itself it carries the total number of elements.
 */
data class PageWithMetadata<Element>(
  val page: Page<Element>,
  val totalElements: Long,
)
