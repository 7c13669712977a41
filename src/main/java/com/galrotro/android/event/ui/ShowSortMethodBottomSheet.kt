/*
 * Marks the sort method bottom sheet as showing by setting its flag to true.
 */
package com.galrotro.android.event.ui

internal fun MapboxUiEventFragment.showSortMethodBottomSheet() {
    isShowingSortMethodBottomSheet = true
}
