package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps

@Composable
fun GPayButton(
    state: PurchaseOptionProps.ButtonState,
    onClick: () -> Unit,
) {
    // Taps are dropped while isListeningForClicks is false, even when isEnabled lets the row
    // accept input.
    PurchaseOptionsComposables.CheckoutButtonCtaRow(
        onClick = { if (state.isListeningForClicks) onClick.invoke() },
        background = Color(android.graphics.Color.parseColor("#181818")),
        enabled = state.isEnabled,
        content = GPayButtonLambda1,
    )
}
