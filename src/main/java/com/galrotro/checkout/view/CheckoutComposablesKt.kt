/*
 * Declares a Compose preview of the checkout success state whose preview content is currently
 * empty.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun SuccessUiStatePreview() = SgPreview {
}
