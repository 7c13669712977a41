/*
 * Previews the whole verify-details screen in its Pending success state with Mock.verifiableData
 * and Form.None.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps

@Preview
@Composable
fun VerifyYourDetailsPreview() {
    // VerifyProps takes its eleven arguments by position: the one two-parameter lambda must stay
    // in the sixth slot, and every callback, including the screen's trailing one, does nothing.
    VerifyYourDetailsScreen(
        VerifyProps(
            {},
            VerifyProps.SuccessState.Pending,
            Mock.verifiableData,
            VerifiableData.Form.None,
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
        ),
        {},
    )
}
