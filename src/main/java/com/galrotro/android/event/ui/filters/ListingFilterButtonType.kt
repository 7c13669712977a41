/*
 * An enum of three filter button kinds with no state or behaviour.
 */
package com.galrotro.android.event.ui.filters

enum class ListingFilterButtonType {
    PACKAGES,
    SORT_BY,
    ACCESS_CODE,
}
