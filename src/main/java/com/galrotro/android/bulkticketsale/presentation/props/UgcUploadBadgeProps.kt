/*
 * Badge on the results screen: hidden, empty with a tap action, or showing the submitted image.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import android.net.Uri

/**
 * Display state of the UGC upload badge.
 */
public sealed interface UgcUploadBadgeProps {
    /**
     * Covers both badge states that are drawn on screen.
     */
    public sealed interface Visible : UgcUploadBadgeProps {
        /**
         * Title and description may be null. Tapping dispatches the badge message.
         */
        public data class Empty(
            val badgeTitle: String?,
            val badgeDescription: String?,
            val onBadgeTapped: () -> Unit,
        ) : Visible

        /**
         * Shown once an image has been submitted, in place of the empty badge.
         */
        public data class Submitted(val submittedImageUri: Uri) : Visible
    }

    /**
     * Used when no image was submitted and no badge is offered.
     */
    public data object Hidden : UgcUploadBadgeProps
}
