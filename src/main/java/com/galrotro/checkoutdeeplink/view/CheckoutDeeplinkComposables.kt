package com.galrotro.checkoutdeeplink.view

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkProps
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Loading needs only a back action, so a no-op lambda is enough to render it.
 */
@Composable
private fun PreviewLoading() {
    SgPreview {
        CheckoutDeeplinkComposables.CheckoutDeeplinkUi(
            props = CheckoutDeeplinkProps.Loading(onNavigateBack = {}),
        )
    }
}

/**
 * Uses a Generic failure with empty callbacks, so retry and back do nothing here.
 */
@Composable
private fun PreviewFailure() {
    SgPreview {
        CheckoutDeeplinkComposables.CheckoutDeeplinkUi(
            props = CheckoutDeeplinkProps.Failed(
                failure = GalroTroApiFailureDomain.Generic(),
                onNavigateBack = {},
                onRetryClicked = {}
            ),
        )
    }
}
