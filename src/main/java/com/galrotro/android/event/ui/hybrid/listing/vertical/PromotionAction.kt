/*
 * A click handler that does nothing, passed to the promotion preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val PromotionAction: () -> Unit = {}
