/*
 * Provides a preview lambda that shows the account-linking bottom sheet content with fixed
 * strings, placed in the top-start corner of a Box.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The Box adds no modifier or size of its own, so the content's own layout decides the size.
 */
val mlbAccountLinkingBottomSheetPreview: @Composable () -> Unit
    get() = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The header, body and button texts are literals rather than resources, and
            // onButtonClick is empty, so the button has no effect.
            MLBAccountLinkingBottomSheetContent(
                bannerHeader = "One last step to unlock your barcodes for game day",
                bannerText = "Prepare for game day! Create or link your MLB account to access your barcodes.",
                buttonText = "Create or link MLB account",
                onButtonClick = {}
            )
        }
    }
