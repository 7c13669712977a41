/*
 * Fetches UGC metadata for a venue and an optional event taxonomy. It dispatches either Success
 * with the metadata or Failure with the reason.
 */
package com.galrotro.listingdetail.presentation

internal suspend fun ListingDetailEffects.fetchUgcMetadata(
    venueId: Long,
    taxonomyId: Long?,
    dispatch: (ListingDetailMessage) -> Unit
) {
    ugcMetadataRepository.fetchUgcMetadata(
        venueId = venueId,
        eventTaxonomyId = taxonomyId
    ).fold(
        ifLeft = { failure ->
            dispatch(ListingDetailMessage.FetchUgcMetadata.Failure(failure))
        },
        ifRight = { ugcMetadata ->
            dispatch(ListingDetailMessage.FetchUgcMetadata.Success(ugcMetadata))
        }
    )
}
