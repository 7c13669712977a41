/*
 * When invoked, dispatches a LaunchCustomTab request for the captured return policy's faqPageUrl.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsReturnPolicyMoreInfoCompanionMapToProps2(
    private val returnPolicy: ReturnPolicy,
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(
            ListingDetailMessage.Navigation.Request.LaunchCustomTab(
                (returnPolicy as ReturnPolicy.Eligible).faqPageUrl
            )
        )
    }
}
