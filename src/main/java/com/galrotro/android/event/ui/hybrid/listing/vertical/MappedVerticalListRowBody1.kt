/*
 * Renders one listing row from the unmodified preview props, with both flags false and a no-op
 * click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun MappedVerticalListRowBody1() {
    val context = LocalContext.current
    MappedVerticalListRowComposables.MappedVerticalListItem(previewProps(context), false, false) {}
}
