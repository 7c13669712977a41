package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Each preview wraps a carousel sample in SgPreview with a background, one per section-name and
 * row display case.
 */
@Preview(showBackground = true)
@Composable fun PreviewImageCarousel() = SgPreview { ListingCarouselPreview() }

@Preview(showBackground = true)
@Composable fun PreviewImageCarouselWithLongSectionName() = SgPreview { ListingCarouselPreviewLongSectionName() }

@Preview(showBackground = true)
@Composable fun PreviewImageCarouselWithJustSection() = SgPreview { ListingCarouselPreviewJustSectionPresent() }

@Preview(showBackground = true)
@Composable fun PreviewImageCarouselHideSectionAndRow() = SgPreview { ListingCarouselPreviewShowHideSectionName() }
