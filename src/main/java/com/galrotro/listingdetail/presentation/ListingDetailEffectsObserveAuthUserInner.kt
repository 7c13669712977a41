/*
 * Wraps the user in a RefreshSingleUseToken message and dispatches it, with no other work.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.domain.common.model.user.AuthUser

internal fun observeAuthUserInner(
    user: AuthUser,
    dispatch: (ListingDetailMessage.RefreshSingleUseToken) -> Unit
) {
    dispatch(ListingDetailMessage.RefreshSingleUseToken(user))
}
