/*
 * Bundles a learn-more callback taking a Uri and a String with a dismissal callback; previewProps
 * holds no-op versions of both.
 */
package com.galrotro.performer.presentation.props

import android.net.Uri

data class VerifiedPerformerProps(
    val onLearnMoreClicked: (Uri, String) -> Unit,
    val dismissed: () -> Unit
) {
    companion object {
        @JvmField
        val previewProps = VerifiedPerformerProps(
            onLearnMoreClicked = { _, _ -> },
            dismissed = {}
        )
    }
}
