/*
 * Declares a Compose preview entry point under the JVM class name TicketSaleFailureComposablesKt,
 * wrapping its content in SgPreview.
 */
@file:JvmName("TicketSaleFailureComposablesKt")

package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
fun PreviewFailureScreen() {
    SgPreview {

    }
}
