package com.dalrira.ballpark.tickets.ui.components

/**
 * Rendering progress of a barcode bitmap.
 */
enum class BarcodeState {
    INITIAL, LOADING, COMPLETE
}
