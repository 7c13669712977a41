/*
 * Splits a presale screen into a passive view, a presenter typed to that view through Presenter,
 * and a listener for callbacks that leave the screen. The presenter gets the event, its id, its
 * listing availability, any applied code and two dismissal flags through initData, and exposes
 * user actions such as submitCode, selectPresale, clearCode, clearError and goBack. The view draws
 * pages and sheets in response, shows the request state of an access-code submission with an
 * optional message, and passes browser hand-off and disallowed dismissals to its Listener.
 */
package com.galrotro.android.event.presales.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import com.galrotro.domain.common.model.listings.legacy.LegacyListingSuggestedRemediation
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale

interface PresalesContract {

    interface PresalesView : UIView {

        /**
         * Shows a page of image, title and body; with recentlyAppliedCode it confirms the applied
         * code. onClick runs on the page's continue action.
         */
        fun setData(
            image: String?,
            title: String?,
            body: String? = null,
            recentlyAppliedCode: AppliedCode? = null,
            shouldDismissWithAnimation: Boolean = false,
            onClick: () -> Unit
        )

        /**
         * Turns a string resource id into text through the view, so the presenter can build text
         * without a Context of its own.
         */
        fun resolveString(id: Int): String

        fun onEventPageClicked()

        fun showSheetForBestAvailable(image: String?, title: String?, accessCode: String?, event: Event)

        fun showSheetForRemediation(
            remediation: LegacyListingSuggestedRemediation,
            availability: LegacyListingAvailability,
            accessCode: String?
        )

        fun showAccessCode(currentAccessCode: String?)

        fun showEventPage()

        fun showPresalePage(presale: LegacyPresale)

        fun setEventAccessCodeRequestState(requestState: RequestState, message: String?)

        fun dismiss()

        /**
         * Read from the view, separately from the allowDismissal argument that initData receives.
         */
        val allowDismissal: Boolean

        /**
         * Handles the outward events of the view (opening the event in a browser and dismissals
         * that are not allowed), which the presenter interface does not declare.
         */
        val listener: Listener
    }

    interface PresalesPresenter : Presenter<PresalesView> {
        fun initData(
            eventId: String,
            showAllPresales: Boolean,
            isDismissible: Boolean,
            event: Event,
            appliedCode: AppliedCode?,
            allowDismissal: Boolean,
            listingAvailability: LegacyListingAvailability
        )

        fun showPresalesAsNeeded()

        fun clearCode()

        fun clearError()

        fun notifyDismissed()

        fun goBack()

        fun selectPresale(presale: LegacyPresale)

        fun submitCode(promoCode: CharSequence)
    }

    interface Listener {

        fun onClickToBrowser(eventFragment: Event?)

        fun onNonAllowedDismissal()
    }
}
