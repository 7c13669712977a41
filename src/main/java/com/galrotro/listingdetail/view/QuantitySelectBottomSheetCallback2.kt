/*
 * Holds a no-op quantity callback that ignores the Int it receives.
 */
package com.galrotro.listingdetail.view

private val QuantitySelectBottomSheetCallback2: (Int) -> Unit = {}
