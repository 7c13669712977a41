/*
 * A click handler that does nothing, passed to the promotion-with-image preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val PromotionWithImageAction: () -> Unit = {}
