/*
 * Declares a Compose preview with a visible background and an empty body.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun PaymentMethodHeaderEmptyPreview() {
}
