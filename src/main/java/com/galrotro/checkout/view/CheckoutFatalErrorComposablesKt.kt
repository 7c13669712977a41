/*
 * Shows the fatal error screen in the IDE preview inside SgPreview. The message is null, so the
 * fallback string is shown, and the close action does nothing.
 */
@file:JvmName("CheckoutFatalErrorComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.presentation.props.CheckoutProps

@Preview
@Composable
private fun FatalUiStatePreview() {
    SgPreview {
        CheckoutFatalErrorComposables.FatalError(
            props = CheckoutProps.FatalError(message = null, closeAction = {}),
        )
    }
}
