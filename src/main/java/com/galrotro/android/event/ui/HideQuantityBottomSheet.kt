/*
 * Suspending alias that hides the quantity bottom sheet through hideQuantityBottomSheetPill.
 */
package com.galrotro.android.event.ui

private suspend fun MapboxUiEventFragment.hideQuantityBottomSheet() = hideQuantityBottomSheetPill()
