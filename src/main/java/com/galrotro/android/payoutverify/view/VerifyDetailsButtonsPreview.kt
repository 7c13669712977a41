/*
 * Previews the confirm-or-cancel button row at full width inside a 1dp rounded border.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun VerifyDetailsButtonsPreview() {
    // The two lambdas passed last do nothing when invoked, and unlike most previews here this
    // function is public rather than internal.
    VerifyDetailsConfirmOrCancelButtons(
        Modifier
            .fillMaxWidth()
            .border(1.dp, color = editBorderColor(field = null), RoundedCornerShape(8.dp)),
        {},
        {},
    )
}
