/*
 * Renders an account-number edit field in the Compose preview pane, built from fixed values and
 * carrying an Invalid error.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.FieldError

@Preview
@Composable
internal fun AccountNumberFieldPreview() {
    // Arguments are positional, so their order must follow the AccountNumberField constructor.
    val accountNumberField = AccountNumberField(
        "6789",
        FieldError.Invalid,
        "1234567",
    )
    // The border colour is requested with a null field, so it is not computed from this field's
    // Invalid error, unlike FieldPreview.
    AccountNumberFieldEdit(
        accountNumberField,
        Modifier
            .fillMaxWidth()
            .border(1.dp, color = editBorderColor(field = null), RoundedCornerShape(8.dp)),
        "Bank Account Number",
    )
}
