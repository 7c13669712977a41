package com.galrotro.listingdetail.view

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to null, so readers outside a provider must handle its absence.
 */
val LocalAldabexWebViewHelper = staticCompositionLocalOf {
  null as AldabexWebViewHelper?
}
