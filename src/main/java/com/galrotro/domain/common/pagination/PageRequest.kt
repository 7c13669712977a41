package com.galrotro.domain.common.pagination

/**
 * High level representation of a Page Request useful across Domain and Data layers.
 */
data class PageRequest(
  val page: Long,
  val perPage: Long,
) {
  companion object {
    const val DEFAULT_PER_PAGE = 100L

    /**
     * Requests page 1 with 100 items per page.
     */
    val DEFAULT = PageRequest(page = 1L, perPage = DEFAULT_PER_PAGE)
  }
}
