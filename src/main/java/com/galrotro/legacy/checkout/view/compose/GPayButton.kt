/*
 * Renders the Google Pay call-to-action as a dark checkout CTA row showing the white Google Pay
 * logo. A ButtonState decides both whether the row is enabled and whether taps are passed on.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps

@Composable
fun GPayButton(
    state: PurchaseOptionProps.ButtonState,
    onClick: () -> Unit,
) {
    // Taps reach onClick only while isListeningForClicks is true. isEnabled is passed on
    // separately, so a row can look enabled yet still ignore clicks. The hex colour has no alpha
    // part, so parseColor returns it fully opaque.
    PurchaseOptionsComposables.CheckoutButtonCtaRow(
        onClick = { if (state.isListeningForClicks) onClick.invoke() },
        background = Color(android.graphics.Color.parseColor("#181818")),
        isEnabled = state.isEnabled,
        content = {
            Image(
                painter = painterResource(id = R.drawable.banner_logo_google_pay_white),
                contentDescription = stringResource(id = R.string.checkout_cta_button_label_google_pay),
            )
        },
    )
}
