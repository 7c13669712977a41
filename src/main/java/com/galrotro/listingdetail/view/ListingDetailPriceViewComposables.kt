/*
 * Declares seven composable preview functions named for listing price cases. Each one calls
 * SgPreview with a content lambda that adds no child composables of its own.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun PreviewListingWithFeesIncluded() {
    SgPreview {
    }
}

@Composable
fun PreviewListingWithFeesIncludedButZeroFees() {
    SgPreview {
    }
}

@Composable
fun PreviewListingWithFeesNotIncluded() {
    SgPreview {
    }
}

@Composable
fun PreviewListingWithSplits() {
    SgPreview {
    }
}

@Composable
fun PreviewPrimeListing() {
    SgPreview {
    }
}

@Composable
fun PreviewVipListing() {
    SgPreview {
    }
}

@Composable
fun PreviewUnmappedVipListing() {
    SgPreview {
    }
}
