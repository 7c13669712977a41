/*
 * Turns a captured string into a single value for a handler when invoked as a no-argument
 * function.
 */
package com.galrotro.listingdetail.view.compose

import com.galrotro.listingdetail.presentation.ListingDetailMessage

class AssetGalleryComposablesLambda24(
    private val function: (Any?) -> Unit,
    private val text: String,
    private val classId: Byte,
) : () -> Unit {

    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                function(text)
            }
            1 -> {
                function(text)
            }
            2 -> {
                function(text)
            }
            else -> {
                // Any classId other than 0, 1 or 2 wraps the text in a LaunchCustomTab navigation
                // request instead of sending the raw string.
                function(ListingDetailMessage.Navigation.Request.LaunchCustomTab(text))
            }
        }
    }
}
