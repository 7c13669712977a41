package com.galrotro.android.event.ui

private fun MapboxUiEventFragment.showSortMethodBottomSheet() {
    // Only sets the flag; nothing is shown directly from here.
    isShowingSortMethodBottomSheet = true
}
