/*
 * Fills an expandable text section with the card icon and the listing-owner title and body, both
 * read from string resources.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
private fun AnimatedVisibilityScope.CheckoutListingOwnerExpandableSection() {
    // As an AnimatedVisibilityScope extension, this can only be called from within
    // AnimatedVisibility content.
    CheckoutExpandableTextSection(
        iconResId = R.drawable.sgds_ic_i_card,
        title = stringResource(id = R.string.checkout_listing_owner_expandable_section_title),
        body = stringResource(id = R.string.checkout_listing_owner_expandable_section_body)
    )
}
