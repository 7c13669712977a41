package com.galrotro.listingdetail.view

import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.android.aldabex.view.AldabexWebViewHelper

/**
 * Defaults to null, so readers outside a provider must handle its absence.
 */
val LocalAldabexWebViewHelper = staticCompositionLocalOf {
  null as AldabexWebViewHelper?
}
