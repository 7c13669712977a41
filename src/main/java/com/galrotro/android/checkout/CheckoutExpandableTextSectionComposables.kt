/*
 * Preview content for CheckoutExpandableTextSection: one lambda shows an expanded seller-notes
 * section, the other a collapsed venue-notes section, both with the same sample text and no-op
 * clicks.
 */
package com.galrotro.android.checkout

import androidx.compose.runtime.Composable

internal val expandableTextSectionWithNotes: @Composable () -> Unit = {
  CheckoutExpandableTextSection(
    icon = R.drawable.ic_ltf_notes,
    title = "Seller Notes",
    text = "These are the checkout notes, they can be pretty long so we're just typing randomly",
    expanded = true,
    onClick = { },
  )
}

/**
 * Same text as above but collapsed, with the venue notes icon.
 */
internal val expandableTextSectionWithVenueNotes: @Composable () -> Unit = {
  CheckoutExpandableTextSection(
    icon = R.drawable.ic_ltf_venue_notes,
    title = "Notes from the venue",
    text = "These are the checkout notes, they can be pretty long so we're just typing randomly",
    expanded = false,
    onClick = { },
  )
}
