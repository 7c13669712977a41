/*
 * Holds an empty preview for the return policy bottom sheet under a fixed JVM class name.
 */
@file:JvmName("ListingDetailReturnPolicyBottomSheetComposablesKt")

package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewReturnPolicyBottomSheet() {
    SgPreview {
    }
}
