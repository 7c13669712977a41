/*
 * Composes the important-info row inside an AnimatedVisibilityScope receiver, but only when the
 * held props are the Displayed variant.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps

internal class ImportantInfoRowContent(
    private val props: ListingDetailImportantInfoRowProps,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Any other variant composes nothing, so the animated slot stays empty.
        if (props is ListingDetailImportantInfoRowProps.Displayed) {
            ListingDetailImportantInfoComposables.ImportantInfoRow(props)
        }
    }
}
