package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Composable functions use PascalCase names, which the Kotlin function naming inspection would
 * flag, so each preview in this file suppresses that warning.
 */
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreen(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenWithoutLogo(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenMultipleListings(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenLoading(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateNetwork(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateBadRequest(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateLoggedOut(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateServer(): Unit = SgPreview {
}
