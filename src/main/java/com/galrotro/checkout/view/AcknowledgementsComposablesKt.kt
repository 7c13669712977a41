/*
 * Supplies sample data and a Compose preview for the acknowledgements list. The sample holds one
 * implicit entry whose markdown contains a link and two explicit entries: one with long text to
 * show multi-line wrapping and one already acknowledged. The preview passes this sample to
 * Acknowledgements with a callback that does nothing.
 */
@file:JvmName("AcknowledgementsComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.presentation.props.AcknowledgementsProps
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.persistentListOf

/**
 * The list is wrapped in AsyncProps.Success because any other state renders nothing.
 */
val previewAcknowledgementsAsyncProps = AsyncProps.Success(
    persistentListOf(
        Acknowledgement.Implicit(
            null,
            "",
            "By making a purchase, you agree to have an account with Ticketbay and to our [Terms and Conditions](https://www.ticketbay.example)",
            "",
        ),
        Acknowledgement.Explicit(
            null,
            "",
            false,
            true,
            "Receive marketing & offers from Example League and its Partners. This is some really long text that's now going to wrap into several lines and so we'll be able to see what the positioning looks like for a multi-line situation.",
            "",
        ),
        Acknowledgement.Explicit(
            null,
            "",
            true,
            true,
            "This is an acknowledgement that has already been acknowledged",
            "",
        )
    )
)

/**
 * Because the toggle callback does nothing and state only changes through new props, tapping an
 * explicit row in the preview never changes its checkbox.
 */
@Composable
private fun AcknowledgementsPreview() = SgPreview {
    AcknowledgementsComposables.Acknowledgements(
        props = AcknowledgementsProps(
            acknowledgements = previewAcknowledgementsAsyncProps,
            onExplicitAcknowledgementToggled = {},
        ),
    )
}
