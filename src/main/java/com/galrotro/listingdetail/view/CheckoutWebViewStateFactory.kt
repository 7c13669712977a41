/*
 * Creates a new observable Boolean state that starts at false; each call returns a separate
 * instance.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CheckoutWebViewStateFactory : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
