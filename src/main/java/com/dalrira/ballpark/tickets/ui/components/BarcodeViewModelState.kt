package com.dalrira.ballpark.tickets.ui.components

import android.graphics.Bitmap

/**
 * state class for barcode ViewModel
 */
data class BarcodeViewModelState(
    val state: BarcodeState,
    val barcodeBitmap: Bitmap?,
)
