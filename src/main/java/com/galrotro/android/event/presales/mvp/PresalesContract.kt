package com.galrotro.android.event.presales.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale

interface PresalesContract {

    interface PresalesView : UIView {

        /**
         * Every argument but subtitle and onSubmit has a default, and the defaults set both
         * showLoading and showError with content hidden, so a content state must clear those flags
         * itself.
         */
        fun setData(
            title: String? = null,
            showLoading: Boolean = true,
            showContent: Boolean = false,
            subtitle: String,
            footer: String? = null,
            showError: Boolean = true,
            errorMessage: String? = null,
            errorTitle: String? = null,
            presales: List<Any> = emptyList(),
            showCodeInput: Boolean = false,
            codeError: String? = null,
            showCodeField: Boolean = false,
            codeHint: String? = null,
            appliedCode: AppliedCode? = null,
            showSubmit: Boolean = false,
            requestState: RequestState? = null,
            footerLink: String? = null,
            onSubmit: (String) -> Unit
        )

        fun dismiss()

        val allowDismissal: Boolean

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

        /**
         * Takes CharSequence, so the String that onSubmit passes can be forwarded unchanged.
         */
        fun submitCode(promoCode: CharSequence)
    }

    interface Listener {

        fun onClickToBrowser(eventFragment: Event?)

        fun onNonAllowedDismissal()
    }
}
