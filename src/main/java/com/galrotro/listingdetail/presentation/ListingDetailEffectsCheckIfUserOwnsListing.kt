/*
 * Asks whether the signed-in user owns a listing and dispatches the answer or failure as a
 * FetchUserListings message. A signed-out user gets no message.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.listingdetail.data.repository.ListingDetailRepositoryImpl

internal suspend fun ListingDetailEffects.checkIfUserOwnsListing(
    listingId: String,
    dispatch: (ListingDetailMessage) -> Unit
) {

    if (isUserLoggedInLogic().not()) {
        // user is not logged in, do not call "isListingOwnedByUser"
        return
    }

    // The cast is needed because isListingOwnedByUser is called on ListingDetailRepositoryImpl.
    // Any other binding throws ClassCastException here.
    val result = (repository as ListingDetailRepositoryImpl).isListingOwnedByUser(listingId)

    result.fold(
        ifLeft = { failure ->
            dispatch(ListingDetailMessage.FetchUserListings.Failure(failure))
        },
        ifRight = { isUserListing ->
            dispatch(ListingDetailMessage.FetchUserListings.Success(isUserListing))
        }
    )

}
