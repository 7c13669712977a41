package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * These previews omit showBackground, so they render without a background.
 */
@Preview
@Composable fun PreviewDeliveryInfo() = SgPreview { DeliveryTypePreview() }

@Preview
@Composable fun PreviewReturnPolicy() = SgPreview { ReturnPolicyPreview() }
