/*
 * Paging counters with the next page number and a check for more pages.
 */
package com.galrotro.domain.common.model.browse

data class PaginationMeta(
    val page: Long,
    val perPage: Long,
    val total: Long,
) {
    val nextPage: Int
        get() = (page + 1L).toInt()

    /**
     * For example, page 2, perPage 20 and total 45 give 40 < 45, so this returns true.
     */
    fun hasMorePages(): Boolean = page * perPage < total
}
