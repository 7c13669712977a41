/*
 * Looks up the device user id and dispatches it as SixpackClientIdReceived. On failure nothing is
 * dispatched.
 */
package com.galrotro.listingdetail.presentation

internal suspend fun ListingDetailEffects.getSixpackClientId(dispatch: (ListingDetailMessage) -> Unit) {
    getDeviceUserIdLogic()
        .fold(
            ifLeft = {
                // failures are ignored
            },
            ifRight = { deviceUserId ->
                dispatch(ListingDetailMessage.SixpackClientIdReceived(deviceUserId))
            }
        )
}
