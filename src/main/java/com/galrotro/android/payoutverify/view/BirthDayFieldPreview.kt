/*
 * Shows a birthday edit field in the preview pane, holding the current date together with a
 * NotAtLeast18 error.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.FieldError

import java.util.Date

@Preview
@Composable
internal fun BirthDayFieldPreview() {
    // Date() reads the clock at each composition, so the shown date differs from run to run.
    val field = BirthDayField(
        Date(),
        FieldError.NotAtLeast18,
    )
    // The trailing empty lambda fills the last parameter of BirthDayFieldEdit and does nothing
    // here, and the border colour ignores the field by passing null.
    BirthDayFieldEdit(
        field,
        Modifier
            .fillMaxWidth()
            .border(1.dp, color = editBorderColor(field = null), RoundedCornerShape(8.dp)),
    ) {}
}
