/*
 * Previews the inline return policy section in the IDE. It stacks a plain-text summary above one
 * containing markdown markers, inside the design-system preview wrapper. The JvmName fixes the
 * class name generated for this file's top-level function.
 */
@file:JvmName("CheckoutReturnPolicyComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.presentation.props.ReturnPolicyProps

@Preview
@Composable
private fun PreviewReturnPolicy() {
    SgPreview {
        Column {
            // The detail fields are empty and the tap callback does nothing, because only the
            // inline summary is drawn.
            CheckoutReturnPolicyComposables.ReturnPolicy(
                props = ReturnPolicyProps.Displayed(
                    summaryDisplayTitle = "Returns",
                    summaryDisplayBody = "Something about returns",
                    moreInfoTapped = {},
                    detailDisplayTitle = "",
                    detailDisplayBody = "",
                    richDetailDisplayBody = ""
                )
            )
            // The same section is shown again with markdown markers in the summary body, to show
            // how they are displayed.
            CheckoutReturnPolicyComposables.ReturnPolicy(
                props = ReturnPolicyProps.Displayed(
                    summaryDisplayTitle = "Returns",
                    summaryDisplayBody = "___some__ markdown _text_**",
                    moreInfoTapped = {},
                    detailDisplayTitle = "",
                    detailDisplayBody = "",
                    richDetailDisplayBody = ""
                )
            )
        }

    }
}
