/*
 * Declares thirteen private composable functions that each pass an empty content lambda to
 * SgPreview and return its result; none takes parameters or shares state, and nothing in this file
 * calls them.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Being private, these functions are reachable only within this file, and the expression body
 * gives each the return type of SgPreview.
 */
@Composable
private fun PreviewSelectedMarkerListingsLoading() =
    SgPreview {

    }

@Composable
private fun PreviewAllListingsLoading() =
    SgPreview {

    }

@Composable
private fun PreviewViewportHasNoListings() =
    SgPreview {

    }

@Composable
private fun PreviewFiltersHasNoListings() =
    SgPreview {

    }

@Composable
private fun PreviewRetriableFailure() =
    SgPreview {

    }

@Composable
private fun PreviewVerticalListingsListWithListings() =
    SgPreview {

    }

@Composable
private fun PreviewEventHasNoListingsIsNotTracking() =
    SgPreview {

    }

@Composable
private fun PreviewEventHasNoListingsIsTracking() =
    SgPreview {

    }

@Composable
private fun PreviewEventHasNoListingsSupportsAccessCodes() =
    SgPreview {

    }

@Composable
private fun PreviewEventExpired() =
    SgPreview {

    }

@Composable
private fun PreviewPromotion() =
    SgPreview {

    }

@Composable
private fun PreviewPromotionNoImage() =
    SgPreview {

    }

/**
 * Built like the others, so a change to SgPreview's signature affects all thirteen alike.
 */
@Composable
private fun PreviewReturnPolicy() =
    SgPreview {

    }
