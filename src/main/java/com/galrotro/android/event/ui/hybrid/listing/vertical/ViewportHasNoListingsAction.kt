/*
 * A click handler that does nothing, passed to the viewport-empty preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val ViewportHasNoListingsAction: () -> Unit = {}
