/*
 * Lists three filter button kinds: packages, sort order and access code.
 */
package com.galrotro.android.event.ui.filters.hybrid

enum class HybridListingFilterButtonType {
    PACKAGES,
    SORT_BY,
    ACCESS_CODE,
}
