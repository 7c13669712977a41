package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Previews pass no-op click handlers, so tapping a button in the preview does nothing.
 */
@Preview
@Composable
private fun GalroTroCheckoutButtonPreview() {
    SgPreview {
        GalroTroCheckoutButton(
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun GPayCtaButtonPreview() {
    SgPreview {
        GPayCtaButton(
            onClick = {},
            onClickGooglePayButton = {}
        )
    }
}

@Preview
@Composable
private fun AffirmCtaButtonPreview() {
    SgPreview {
        // The cents and display values agree: 10 cents shows as "$0.10".
        AffirmCtaButton(
            onClick = {},
            checkoutState = CheckoutUiState.AffirmEnabledCheckoutUiState(
                scheduleAmount = ScheduleAmount(
                    cents = 10,
                    display = "$0.10",
                ),
            )
        )
    }
}
