/*
 * Keeps pages in insertion order, dropping equal duplicates, alongside a total entity count.
 */
package com.galrotro.domain.common.pagination

public data class PaginatedSet<Entity>(
    val pages: LinkedHashSet<Page<Entity>>,
    val totalEntityCount: Long,
)
