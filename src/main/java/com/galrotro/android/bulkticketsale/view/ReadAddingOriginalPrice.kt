package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState

/**
 * Within a snapshot observer, touching value still registers as a tracked read.
 */
private suspend fun readAddingOriginalPrice(isAddingOriginalPrice: MutableState<Boolean>) {
  // Reads the flag; the result is not used
  isAddingOriginalPrice.value
}
