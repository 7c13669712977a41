/*
 * Previews a plain text edit field labelled Last name, holding a fixed string and an Invalid
 * error.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError

@Preview
@Composable
internal fun FieldPreview() {
    // Positional arguments: the text string first, then the FieldError.
    val field = Field(
        "Dobalina",
        FieldError.Invalid,
    )
    // The border colour is computed from the field, so it reflects the field's Invalid error.
    FieldEdit(
        field,
        Modifier
            .fillMaxWidth()
            .border(1.dp, color = editBorderColor(field = field), RoundedCornerShape(8.dp)),
        "Last name",
    )
}
