package com.galrotro.listingdetail.presentation.props

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

interface AssetGalleryViewReducer {
    class Impl : AssetGalleryViewReducer {
        /**
         * Passes the row constructor, so each row takes its type, items and id straight from
         * packRows.
         */
        fun calculatePerkSectionRows(
            items: List<AssetGalleryItem>,
            rowIdPrefix: String,
        ): ImmutableList<AssetGalleryRow> = packRows(items, rowIdPrefix, ::AssetGalleryRow)

        /**
         * Arranges a flat list of items into an [ImmutableList] of rows based on the total item count.
         *
         * ### Layout Logic:
         * - 1 to 4 items: All rendered in [AssetGalleryRowType.FULL_WIDTH] rows (one per row).
         * - 5+ items: A mixed layout where:
         * - 3 (odd count) or 4 (even count) items get [AssetGalleryRowType.FULL_WIDTH] rows.
         * - The rest are paired into [AssetGalleryRowType.HALF_WIDTH] rows (two items per row).
         * - The half-width rows come before the full-width rows in the returned list.
         * - Using 3 full-width rows for an odd count leaves an even number of items to pair.
         *
         * @param items The items to be structured into rows.
         * @param rowIdPrefix A prefix used to generate the row identifiers.
         * @param createRow Builds a row from its type, its items and its identifier.
         * @return An [ImmutableList] of the created rows.
         */
        fun <T, R> packRows(
            items: List<T>,
            rowIdPrefix: String,
            createRow: (AssetGalleryRowType, ImmutableList<T>, String) -> R,
        ): ImmutableList<R> {
            // 0 Items
            if (items.isEmpty()) {
                return persistentListOf()
            }

            // 1 to 4 Items
            if (items.size <= 4) {
                return items.mapIndexed { index, item ->
                    createRow(
                        AssetGalleryRowType.FULL_WIDTH,
                        persistentListOf(item),
                        generateRowId(index, rowIdPrefix),
                    )
                }.toImmutableList()
            }

            // 5+ Items
            val fullWidthCount = if (items.size % 2 == 1) 3 else 4

            // For example, 5 items keep 3 full-width rows and 6 items keep 4, leaving an even
            // remainder either way.
            val fullWidthRows = items.take(fullWidthCount).mapIndexed { index, item ->
                createRow(
                    AssetGalleryRowType.FULL_WIDTH,
                    persistentListOf(item),
                    generateRowId(index, rowIdPrefix),
                )
            }

            // The remainder is always even, so chunked(2) yields only full pairs. Ids continue
            // after the full-width ones so that none repeat.
            val halfWidthRows = items.drop(fullWidthCount).chunked(2).mapIndexed { index, pair ->
                createRow(
                    AssetGalleryRowType.HALF_WIDTH,
                    pair.toImmutableList(),
                    generateRowId(index + fullWidthCount, rowIdPrefix),
                )
            }

            // Half-width rows come first, but ids follow input order, so the ids are not in list
            // order. For example, 7 items give ids 3, 4, then 0, 1, 2.
            return (halfWidthRows + fullWidthRows).toImmutableList()
        }

        /**
         * Ids are unique only within one prefix, so each section needs its own prefix.
         */
        fun generateRowId(index: Int, prefix: String): String = "${prefix}_row_$index"
    }
}
