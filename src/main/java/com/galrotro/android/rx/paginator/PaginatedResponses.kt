package com.galrotro.android.rx.paginator

import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta

/**
 * The page to request after the loaded [responses]: 1 before any page, the last page + 1 while
 * the server counts more items, and null once page * perPage reaches the total.
 */
fun getNextPageFromPaginatedResponses(responses: List<GalroTroResponse<out PaginatedMeta>>): Int? {
    val meta = responses.lastOrNull()?.meta ?: return 1
    return if (meta.page * meta.perPage >= meta.total) null else meta.page + 1
}
